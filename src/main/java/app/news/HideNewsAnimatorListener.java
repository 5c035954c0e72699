/*
 * Animator callback that runs when an animation ends: it empties the breaking-news description and
 * removes the breaking-news view on the given FragmentNavTabs.
 */
package app.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavTabs;

import app.util.Checks;

public final class HideNewsAnimatorListener extends AnimatorListenerAdapter {
    public final FragmentNavTabs tabs;
    public HideNewsAnimatorListener(FragmentNavTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Checks.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        tabs.getBreakingNewsDesc().setText("");
        // GONE rather than INVISIBLE also frees the space the view took in the layout.
        tabs.getBreakingNewsView().setVisibility(View.GONE);
    }
}
