/*
 * Inflates the photo gallery detail layout and binds its pager and its HaulerView root, failing
 * fast when a required child is absent. inflate checks each required child in turn inside a
 * labeled block. The first null breaks out, and the id being checked at that moment names the
 * missing view in the exception.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView;

import androidx.viewbinding.ViewBindings;

public final class PhotoGalleryDetailBinding implements ViewBinding {
  @NonNull
  public final HaulerView rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final HaulerView haulerContainer;

  public PhotoGalleryDetailBinding(@NonNull HaulerView rootView, @NonNull ViewPager2 detailPager,
      @NonNull HaulerView haulerContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pager = detailPager;
    this.haulerContainer = haulerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_photo_gallery_detail, null, false);
    // id always holds the last id searched, so after a break it names the lookup that failed; if
    // the pager is found but the toolbar is not, id equals R.id.toolbar.
    int id;
    missingId: {
      id = R.id.detail_pager;
      ViewPager2 detailPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (detailPager == null) {
        break missingId;
      }

      // The root view is also the hauler container.
      HaulerView haulerContainer = (HaulerView) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PhotoGalleryDetailBinding(haulerContainer, detailPager, haulerContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
