/*
 * Wraps an already inflated view whose root is a HaulerView, and exposes that same root both as
 * the binding root and as the hauler container.
 */
package app.layoutbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView;

public final class HaulerLayoutBinding implements ViewBinding {
  @NonNull
  public final HaulerView rootView;

  @NonNull
  public final HaulerView haulerContainer;

  public HaulerLayoutBinding(@NonNull HaulerView rootView, @NonNull TextView textView,
      @NonNull WebView webview, @NonNull HaulerView haulerContainer,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.haulerContainer = haulerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HaulerLayoutBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the given view is not a HaulerView. The findViewById
    // results are passed on unchecked, so a missing text, web, progress or version bar child
    // arrives as null, and the constructor keeps none of them.
    HaulerView root = (HaulerView) view;
    return new HaulerLayoutBinding(root, view.findViewById(R.id.about_version), view.findViewById(R.id.about_webview),
        root, view.findViewById(R.id.progress), view.findViewById(R.id.version_bar));
  }

}
