package app.layoutbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView;

public final class HaulerPairBinding implements ViewBinding {
  @NonNull
  public final HaulerView rootView;

  @NonNull
  public final HaulerView rightContainer;

  public HaulerPairBinding(@NonNull HaulerView rootView, @NonNull HaulerView rightContainer) {
    this.rootView = rootView;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
