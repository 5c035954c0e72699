/*
 * Holds typed references to the views of a bottom-navigation screen, so callers can reach the blur
 * layer, movable FAB, bottom sheet menu, connection status text and navigation bar without further
 * lookups. There is no bind or inflate factory here; whoever builds the view tree passes each view
 * to the constructor, and getRoot returns the outer RelativeLayout.
 */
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
      @NonNull RelativeLayout root, @NonNull BlurView blurView,
      @NonNull MovableFab fab, @NonNull BottomSheetMenuView bottomSheetMenu,
      @NonNull LinearLayout connectionStatus, @NonNull AppCompatTextView connectionStatusText,
      @NonNull LinearLayout mainFragmentContainer, @NonNull CustomBottomNavigationView navView) {
    // Only six of the nine arguments are kept: root, connectionStatus and mainFragmentContainer
    // are accepted but no field holds them.
    this.rootView = rootView;
    this.blur = blurView;
    this.fab = fab;
    this.bottomSheetMenu = bottomSheetMenu;
    this.connectionStatusText = connectionStatusText;
    this.navView = navView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
