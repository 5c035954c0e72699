package app.news;

import android.view.View;

import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment;

import app.util.Checks;

public final class ClickDispatcher implements View.OnClickListener {

    public final Object kind;
    public final int target;

    public ClickDispatcher(Object obj, int target) {
        this.target = target;
        this.kind = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.target) {
            case 0:
                DetailFragment detailFragment = (DetailFragment) this.kind;
                Checks.checkNotNullParameter(detailFragment, "this$0");
                Integer photoGalleryId = detailFragment.photoGalleryId;
                if (photoGalleryId != null) {
                    detailFragment.preferences.openPhotoGalleryDetail(photoGalleryId);
                    return;
                }
                return;
        }
    }
}
