/*
 * Inflates the news detail layout and binds its ViewPager and its HaulerView root, which serves as
 * both the binding root and the hauler container. All three required children are looked up before
 * any check, and a single exception reports that one is missing without saying which.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aa.arge.mobile.android.mobile_android.R;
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

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_news_detail, null, false);
    ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
    SimpleDraweeView pagerBackground = ViewBindings.findChildViewById(rootView, R.id.pager_background);
    RelativeLayout pagerContainer = ViewBindings.findChildViewById(rootView, R.id.pager_container);
    // The background and container views are required even though the binding keeps neither, so a
    // null from any of the three lookups fails the whole inflate.
    if (pager == null || pagerBackground == null || pagerContainer == null) {
      throw new NullPointerException("Missing required view in activity_news_detail");
    }
    // Casting the root to HaulerView assumes the layout's top element is one.
    return new ViewPagerBinding((HaulerView) rootView, pager, pagerBackground, pagerContainer,
        (HaulerView) rootView);
  }

}
