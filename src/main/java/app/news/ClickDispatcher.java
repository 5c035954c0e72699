package app.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import util.Checks;

import z8.n_2;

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
                int initialIndex = DetailFragment.INITIAL_INDEX;
                Checks.checkNotNullParameter(detailFragment, "this$0");
                Integer photoGalleryId = detailFragment.photoGalleryId;
                if (photoGalleryId != null) {
                    detailFragment.preferences.savePhotoGalleryId(photoGalleryId);
                    return;
                }
                return;
            case 1:
                StyledPlayerControlView.g holder = (StyledPlayerControlView.g) this.kind;
                StyledPlayerControlView controlView = holder.this$0;
                int position = holder.e();
                RecyclerView.e_2 adapter;
                if (position == 0) {
                    adapter = controlView.E0;
                } else if (position == 1) {
                    adapter = controlView.K0;
                } else {
                    controlView.F0.dismiss();
                    return;
                }
                controlView.f(adapter);
                return;
            default:
                n_2.a((n_2) this.kind, view);
                return;
        }
    }
}
