package app.layoutbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final HaulerView rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final HaulerView haulerContainer;

  public ViewPagerBinding(@NonNull HaulerView rootView, @NonNull ViewPager pager,
      @NonNull SimpleDraweeView pagerBackground, @NonNull RelativeLayout pagerContainer,
      @NonNull HaulerView haulerContainer) {
    this.rootView = rootView;
    this.pager = pager;
    this.haulerContainer = haulerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
