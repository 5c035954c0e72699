/*
 * Opens a DetailFragment's video gallery on click, passing its videoGalleryId to the fragment's
 * preferences object; a null id makes the click do nothing.
 */
package app.news;

import android.view.View;

import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment;

import app.util.Checks;

public final class VideoGalleryOpenClickListener implements View.OnClickListener {
    public final DetailFragment fragment;
    public VideoGalleryOpenClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        DetailFragment detailFragment = fragment;
        Checks.checkNotNullParameter(detailFragment, "this$0");

        Integer itemId = detailFragment.videoGalleryId;
        if (itemId != null) {
            detailFragment.preferences.openVideoDetail(itemId);
        }
    }
}
