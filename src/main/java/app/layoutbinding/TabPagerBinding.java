/*
 * Inflates the tutorial layout unattached and binds its RelativeLayout root to a close button, a
 * TabLayout indicator and a ViewPager2, so a caller can pair the indicator with the pager and
 * attach an action to the close button.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.MaterialIconButton;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialIconButton close;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final ViewPager2 tabPager;

  /**
   * The parameter names differ from the field names: backButton is stored as close, tabLayout as
   * tabIndicator and viewpager as tabPager.
   */
  public TabPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialIconButton backButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.close = backButton;
    this.tabIndicator = tabLayout;
    this.tabPager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_tutorial, null, false);
    // The children are found with plain findViewById, whose generic return type takes on each
    // constructor parameter's type, so no casts appear.
    return new TabPagerBinding((RelativeLayout) root, root.findViewById(R.id.close),
        root.findViewById(R.id.tab_indicator), root.findViewById(R.id.tab_pager));
  }

}
