/*
 * Inflates the photo-detail layout, looks up each required child by ID, and wraps them in a
 * binding whose fields give direct access to the zoomable image, its description, the page counter
 * and the hide control. inflate checks the IDs in a fixed order inside a labeled block, and the
 * first missing view breaks out so that the shared id variable names it in the thrown exception.
 * The constructor also exposes the description and page-count views under shorter alias fields.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.helper.fresco.zoomable.ZoomableDraweeView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPhotoDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout hideDescription;

  @NonNull
  public final ImageView hideIcon;

  @NonNull
  public final TextView singlePhotoDescription;

  @NonNull
  public final ZoomableDraweeView singlePhotoImageView;

  @NonNull
  public final TextView singlePhotoPageCount;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView pageCount;

  /**
   * description and pageCount refer to the same TextView objects as singlePhotoDescription and
   * singlePhotoPageCount, so a change made through either name affects the same view;
   * zoomableImageContainer is checked by inflate but not stored.
   */
  public FragmentPhotoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout hideDescription, @NonNull ImageView hideIcon,
      @NonNull TextView singlePhotoDescription,
      @NonNull ZoomableDraweeView singlePhotoImageView,
      @NonNull TextView singlePhotoPageCount, @NonNull LinearLayout zoomableImageContainer) {
    this.rootView = rootView;
    this.hideDescription = hideDescription;
    this.hideIcon = hideIcon;
    this.singlePhotoDescription = singlePhotoDescription;
    this.singlePhotoImageView = singlePhotoImageView;
    this.singlePhotoPageCount = singlePhotoPageCount;
    this.description = singlePhotoDescription;
    this.pageCount = singlePhotoPageCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be generated for
    // parent without adding the view yet; it is added in the next step only when attachToParent is
    // true.
    View rootView = inflater.inflate(R.layout.fragment_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is set before each lookup, so after a break it still holds the ID that failed; for
    // example, if hide_icon is absent, the exception names hide_icon and not hide_description.
    int id;
    missingId: {
      id = R.id.hide_description;
      LinearLayout hideDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hideDescription == null) {
        break missingId;
      }

      id = R.id.hide_icon;
      ImageView hideIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hideIcon == null) {
        break missingId;
      }

      id = R.id.single_photo_description;
      TextView singlePhotoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singlePhotoDescription == null) {
        break missingId;
      }

      id = R.id.single_photo_image_view;
      ZoomableDraweeView singlePhotoImageView =
          (ZoomableDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (singlePhotoImageView == null) {
        break missingId;
      }

      id = R.id.single_photo_page_count;
      TextView singlePhotoPageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singlePhotoPageCount == null) {
        break missingId;
      }

      id = R.id.zoomable_image_container;
      LinearLayout zoomableImageContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoomableImageContainer == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed, and the cast requires the layout's top
      // view to be a FrameLayout.
      return new FragmentPhotoDetailBinding((FrameLayout) rootView, hideDescription, hideIcon,
          singlePhotoDescription, singlePhotoImageView, singlePhotoPageCount,
          zoomableImageContainer);
    }
    // This runs only after a break, and getResourceName turns the one missing ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
