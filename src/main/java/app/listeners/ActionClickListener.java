/*
 * Routes a click to one of two activity actions chosen by kind: kind 0 collapses the main
 * activity's bottom sheet, kind 1 passes the click to the video detail activity's back-press
 * dispatcher.
 */
package app.listeners;

import android.view.View;

import com.aa.arge.mobile.android.mobile_android.MainActivity;
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any other kind does nothing, and a target that does not match its kind makes the cast
        // throw ClassCastException.
        switch (kind) {
            case 0:
                MainActivity this$0 = (MainActivity) target;
                app.util.Checks.checkNotNullParameter(this$0, "this$0");
                this$0.collapseBottomSheet();
                break;
            case 1:
                VideoDetailActivity this$02 = (VideoDetailActivity) target;
                app.util.Checks.checkNotNullParameter(this$02, "this$0");
                this$02.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
