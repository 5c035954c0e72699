/*
 * Sets the container's bottom margin to the bottom navigation view's current height, so the
 * container ends above the navigation bar. The height is read when the runnable runs, so before
 * the navigation view is laid out it is zero and no margin results.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.layoutbinding.BottomNavigationBinding;

import com.aa.arge.mobile.android.mobile_android.MainActivity;

public final class BottomPaddingRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout container;

    public BottomPaddingRunnable(MainActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.container = linearLayout;
    }

    @Override
    public final void run() {
        MainActivity this$0 = activity;
        LinearLayout this_run = container;
        app.util.Checks.checkNotNullParameter(this$0, "this$0");
        ViewGroup.LayoutParams layoutParams = this_run.getLayoutParams();
        // Layout params without margin support are left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            BottomNavigationBinding bottomBinding = this$0.mBinding;
            if (bottomBinding != null) {
                // Left, top and right margins are reset to zero, not kept.
                marginLayoutParams.setMargins(0, 0, 0, bottomBinding.navView.getHeight());
                this_run.setLayoutParams(marginLayoutParams);
            } else {
                // Reached only while mBinding is still null; the run ends in an exception.
                app.util.Checks.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }
}
