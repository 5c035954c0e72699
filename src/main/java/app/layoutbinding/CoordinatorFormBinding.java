/*
 * Holds a form screen's CoordinatorLayout root together with its container, footer bar and text
 * input, so callers reach those views through fields instead of looking them up by ID; getRoot
 * hands back the CoordinatorLayout.
 */
package app.layoutbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class CoordinatorFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout footerBar;

  @NonNull
  public final TextInputEditText input;

  /**
   * contentLayout is accepted but not stored, so only container, footerBar and input become
   * fields.
   */
  public CoordinatorFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout container,
      @NonNull LinearLayout footerBar, @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.container = container;
    this.footerBar = footerBar;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
