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
  public final BlurView blur;

  @NonNull
  public final MovableFab fab;

  @NonNull
  public final BottomSheetMenuView bottomSheetMenu;

  @NonNull
  public final AppCompatTextView connectionStatusText;

  @NonNull
  public final CustomBottomNavigationView navView;

  public BottomNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout app, @NonNull BlurView backgroundBlurView,
      @NonNull MovableFab breakingNews, @NonNull BottomSheetMenuView nestedNavigation,
      @NonNull LinearLayout rightPadding, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleContainer, @NonNull CustomBottomNavigationView topNavigation) {
    this.rootView = rootView;
    this.blur = backgroundBlurView;
    this.fab = breakingNews;
    this.bottomSheetMenu = nestedNavigation;
    this.connectionStatusText = title;
    this.navView = topNavigation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
