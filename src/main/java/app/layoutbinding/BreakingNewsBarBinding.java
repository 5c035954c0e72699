/*
 * Wraps an already built breaking-news bar layout so callers can reach its LinearLayout root
 * through the ViewBinding interface, which getRoot returns.
 */
package app.layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.views.behaviors.BreakingNewsBarView;

public final class BreakingNewsBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only rootView is kept; every other argument is accepted and dropped, so callers that need the
   * icon, tag or title views must look them up from rootView themselves.
   */
  public BreakingNewsBarBinding(@NonNull LinearLayout rootView,
      @NonNull BreakingNewsBarView breakingNewsBarContainer,
      @NonNull ImageView breakingNewsBarIcon, @NonNull LinearLayout breakingNewsBarRight,
      @NonNull LinearLayout breakingNewsBarTitle, @NonNull TextView breakingNewsbarTag,
      @NonNull ScrollView scrolltext, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
