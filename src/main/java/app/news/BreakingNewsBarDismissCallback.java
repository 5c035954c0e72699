/*
 * Hides the breaking-news bar after the swipe layout reports a dismissal: onDismiss clears the
 * bar's description text and sets its view to GONE, so it takes no space.
 */
package app.news;

import android.view.View;

import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavTabs;

import app.ui.swipe.SwipeDismissLayout;

import app.util.Checks;

public final class BreakingNewsBarDismissCallback implements SwipeDismissLayout.DismissCallback {
    public final FragmentNavTabs tabs;
    public BreakingNewsBarDismissCallback(FragmentNavTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onDismiss(View view, Object obj) {
        Checks.checkNotNullParameter(view, "view");

        tabs.getBreakingNewsDesc().setText("");
        tabs.getBreakingNewsView().setVisibility(View.GONE);
    }
}
