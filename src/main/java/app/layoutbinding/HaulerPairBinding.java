/*
 * Inflates the settings layout, whose top view must be a HaulerView, and exposes that single view
 * both as rootView and as settingsContainer.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView;

public final class HaulerPairBinding implements ViewBinding {
  @NonNull
  public final HaulerView rootView;

  @NonNull
  public final HaulerView settingsContainer;

  public HaulerPairBinding(@NonNull HaulerView rootView, @NonNull HaulerView rightContainer) {
    this.rootView = rootView;
    this.settingsContainer = rightContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HaulerPairBinding inflate(@NonNull LayoutInflater inflater) {
    // No child lookup happens, so inflate cannot fail on a missing ID, but a top view of any other
    // type fails at this cast with a ClassCastException.
    HaulerView root = (HaulerView) inflater.inflate(R.layout.activity_settings, null, false);
    return new HaulerPairBinding(root, root);
  }
}
