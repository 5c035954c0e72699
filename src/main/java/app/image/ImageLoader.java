package app.image;

import android.content.Context;
import android.net.Uri;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/** Loads and evicts images through Fresco's pipeline. */
public class ImageLoader {

    /** Shows the image of the link in the view; an image that cannot be had leaves the view's blank placeholder. */
    public void load(SimpleDraweeView view, String url) {
        if (url == null || url.isEmpty()) {
            // A null or empty link clears the view without parsing, so the placeholder shows.
            view.setImageURI((Uri) null);
            return;
        }
        load(view, Uri.parse(url));
    }

    public void load(SimpleDraweeView view, Uri uri) {
        // Passing the old controller lets Fresco reuse it instead of building a new one for each
        // load.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(view.getController())
                .build());
    }

    /**
     * Same as load(view, url); display does the same and does not read the context.
     */
    public void loadImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public void display(Context context, SimpleDraweeView view, String url) {
        load(view, url);
    }

    /** Drops the image of the given link from the memory and disk caches. */
    public void evict(String url) {
        // A null or empty link has nothing to evict, so Uri.parse is never reached.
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
