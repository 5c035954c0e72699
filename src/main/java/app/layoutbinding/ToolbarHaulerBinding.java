/*
 * Inflates the search list layout, whose root is a HaulerView, and keeps that root as both the
 * binding root and the hauler container.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.R;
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

  @NonNull
  public static ToolbarHaulerBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast assumes the layout's top element is a HaulerView, and throws ClassCastException
    // otherwise. Passing a null parent leaves the inflated view detached.
    HaulerView rootView = (HaulerView) inflater.inflate(R.layout.activity_search_list, null, false);
    // Unlike the ViewBindings-based factories, these lookups are not null-checked, so a missing
    // left container, navigation view or toolbar is passed as null; the constructor stores none of
    // them.
    return new ToolbarHaulerBinding(rootView, rootView,
        (LinearLayout) rootView.findViewById(R.id.hauler_left_container),
        (CustomBottomNavigationView) rootView.findViewById(R.id.search_nav_view),
        (Toolbar) rootView.findViewById(R.id.search_toolbar));
  }
}
