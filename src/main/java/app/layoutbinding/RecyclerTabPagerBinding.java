/*
 * Binds an already inflated view tree whose LinearLayout root contains a RecyclerTabLayout2 tab
 * strip and a ViewPager2, so callers can connect the tabs to the pages through the tabs and pager
 * fields.
 */
package app.layoutbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.RecyclerTabLayout2;

public final class RecyclerTabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerTabLayout2 tabs;

  @NonNull
  public final ViewPager2 pager;

  /**
   * breakingNewsContainer is accepted but not stored, so only the root, tabs and pager are kept.
   */
  public RecyclerTabPagerBinding(@NonNull LinearLayout rootView,
      @NonNull BreakingNewsBarBinding breakingNewsContainer, @NonNull RecyclerTabLayout2 tabs,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTabPagerBinding bind(@NonNull View rootView) {
    // findChildViewById is generic, so each result takes the type of the variable it is assigned
    // to and no explicit cast is written.
    RecyclerTabLayout2 tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
    ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
    return new RecyclerTabPagerBinding((LinearLayout) rootView, null, tabs, pager);
  }
}
