package app.layoutbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.helper.CustomBottomNavigationView;
import com.aa.arge.mobile.android.mobile_android.helper.sheet.MovableFab;
import com.aa.arge.mobile.android.mobile_android.views.BottomSheetMenuView;
import com.aa.arge.mobile.android.mobile_android.views.blur.BlurView;

public final class BottomNavigationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BlurView backgroundBlurView;

  @NonNull
  public final MovableFab breakingNews;

  @NonNull
  public final BottomSheetMenuView nestedNavigation;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CustomBottomNavigationView topNavigation;

  public BottomNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout app, @NonNull BlurView backgroundBlurView,
      @NonNull MovableFab breakingNews, @NonNull BottomSheetMenuView nestedNavigation,
      @NonNull LinearLayout rightPadding, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleContainer, @NonNull CustomBottomNavigationView topNavigation) {
    this.rootView = rootView;
    this.backgroundBlurView = backgroundBlurView;
    this.breakingNews = breakingNews;
    this.nestedNavigation = nestedNavigation;
    this.title = title;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
