/*
 * Opens a DetailFragment's photo gallery when a view is clicked, if the fragment has a gallery id.
 */
package app.news;

import android.view.View;

import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment;

import app.util.Checks;

public final class PhotoGalleryOpenClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public PhotoGalleryOpenClickListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 is handled, and every other kind makes the click do nothing; for kind 0 the
        // owner must be a DetailFragment, or the cast throws.
        switch (this.kind) {
            case 0:
                DetailFragment detailFragment = (DetailFragment) this.owner;
                Checks.checkNotNullParameter(detailFragment, "this$0");
                Integer photoGalleryId = detailFragment.photoGalleryId;
                // A null photoGalleryId means there is no gallery, so nothing opens.
                if (photoGalleryId != null) {
                    detailFragment.preferences.openPhotoGalleryDetail(photoGalleryId);
                    return;
                }
                return;
        }
    }
}
