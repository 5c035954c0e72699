package app.layoutbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.helper.CustomBottomNavigationView;
import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView;

public final class ToolbarHaulerBinding implements ViewBinding {
  @NonNull
  public final HaulerView rootView;

  @NonNull
  public final HaulerView haulerContainer;

  public ToolbarHaulerBinding(@NonNull HaulerView rootView, @NonNull HaulerView haulerContainer,
      @NonNull LinearLayout haulerLeftContainer, @NonNull CustomBottomNavigationView navigation,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.haulerContainer = haulerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
