package app.listeners;

import android.view.View;

import app.layoutbinding.FragmentPhotoDetailBinding;
import app.news2.VideoItem;
import app.photodetail.PhotoDetailDialog;

import com.aa.arge.mobile.android.mobile_android.MainActivity;
import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity;
import com.aa.arge.mobile.android.mobile_android.helper.sheet.BottomSheetBehavior;

import java.util.Objects;

import app.breakingnews.BreakingNewsPeriodicJob;

import repository.AppRepository;

public final class SheetToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SheetToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        String str = null;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                BreakingNewsPeriodicJob second = MainActivity.sharedState;
                checks.Checks.checkNotNullParameter(mainActivity, "this$0");
                BottomSheetBehavior bottomSheetBehavior = mainActivity.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    int i = bottomSheetBehavior.state;
                    // Moves to state 3 unless the sheet is in state 3 or 6; otherwise moves to state 4.
                    if (i != 3 && i != 6) {
                        bottomSheetBehavior.setState(3);
                        break;
                    }
                    bottomSheetBehavior.setState(4);
                    break;
                }
                checks.Checks.throwUninitializedPropertyAccessException("mBehavior");
                throw null;
            case 1:
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) target;
                int i2 = VideoDetailActivity.code;
                checks.Checks.checkNotNullParameter(videoDetailActivity, "this$0");
                VideoItem videoItem = videoDetailActivity.videoItem;
                videoDetailActivity.shareHelper.share(videoItem != null ? videoItem.getShareLink() : null, videoItem != null ? videoItem.getTitle() : str);
                break;
            default:
                PhotoDetailDialog dialogFragment = (PhotoDetailDialog) target;
                int i3 = PhotoDetailDialog.code;
                checks.Checks.checkNotNullParameter(dialogFragment, "this$0");
                try {
                    Objects.requireNonNull(dialogFragment.settings);
                    if (AppRepository.store.getBoolean(12, true)) {
                        FragmentPhotoDetailBinding fragmentPhotoDetailBinding = dialogFragment.binding;
                        checks.Checks.checkNotNull(fragmentPhotoDetailBinding);
                        fragmentPhotoDetailBinding.description.setVisibility(View.GONE);
                        FragmentPhotoDetailBinding fragmentPhotoDetailBinding2 = dialogFragment.binding;
                        checks.Checks.checkNotNull(fragmentPhotoDetailBinding2);
                        fragmentPhotoDetailBinding2.hideIcon.setImageResource(R.drawable.ic_action_collapse);
                        dialogFragment.settings.setDescriptionVisible(false);
                    } else {
                        FragmentPhotoDetailBinding fragmentPhotoDetailBinding3 = dialogFragment.binding;
                        checks.Checks.checkNotNull(fragmentPhotoDetailBinding3);
                        fragmentPhotoDetailBinding3.description.setVisibility(View.VISIBLE);
                        FragmentPhotoDetailBinding fragmentPhotoDetailBinding4 = dialogFragment.binding;
                        checks.Checks.checkNotNull(fragmentPhotoDetailBinding4);
                        fragmentPhotoDetailBinding4.hideIcon.setImageResource(R.drawable.ic_action_expand);
                        dialogFragment.settings.setDescriptionVisible(true);
                    }
                } catch (Exception unused) {
                }
                break;
        }
    }
}
