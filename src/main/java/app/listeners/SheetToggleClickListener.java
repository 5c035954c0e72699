/*
 * Handles clicks for two screens, chosen by kind. Kind 0 toggles the main activity's bottom sheet
 * through its behavior, and kind 1 shares the current video from the video detail activity through
 * its repository. The target must be the activity matching kind or the cast fails; other kinds do
 * nothing.
 */
package app.listeners;

import android.view.View;

import app.news2.VideoGalleryItem;

import com.aa.arge.mobile.android.mobile_android.MainActivity;
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity;
import com.aa.arge.mobile.android.mobile_android.helper.sheet.BottomSheetBehavior;

public final class SheetToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SheetToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                app.util.Checks.checkNotNullParameter(mainActivity, "this$0");
                BottomSheetBehavior bottomSheetBehavior = mainActivity.mBehavior;
                if (bottomSheetBehavior != null) {
                    // For example, state 6 leads to setState(4), while state 4 leads to
                    // setState(3).
                    int i = bottomSheetBehavior.state;
                    // Moves to state 3 unless the sheet is in state 3 or 6; otherwise moves to state 4.
                    if (i != 3 && i != 6) {
                        bottomSheetBehavior.setState(3);
                        break;
                    }
                    bottomSheetBehavior.setState(4);
                    break;
                }
                // Reached only when mBehavior is null; the click then ends in an exception.
                app.util.Checks.throwUninitializedPropertyAccessException("mBehavior");
                throw null;
            case 1:
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) target;
                app.util.Checks.checkNotNullParameter(videoDetailActivity, "this$0");
                VideoGalleryItem videoItem = videoDetailActivity.getVideoItem();
                // With no video item, share receives null for both the link and the title; each
                // argument is null-checked separately.
                videoDetailActivity.getRepository().share(videoItem != null ? videoItem.getShareLink() : null, videoItem != null ? videoItem.getTitle() : null);
                break;
        }
    }
}
