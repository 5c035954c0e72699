package app.image;

import android.net.Uri;
import com.facebook.drawee.backends.pipeline.Fresco;

/** Loads and evicts images through Fresco's pipeline. */
public class ImageLoader {

    /** Drops the image of the given link from the memory and disk caches. */
    public void evict(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
    }

    public void invalidate(String url) {
        evict(url);
    }

    public void removeImage(String url) {
        evict(url);
    }
}
