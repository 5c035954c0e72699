/*
 * Inflates the breaking-news detail layout unattached, checks that its br_container child exists,
 * and exposes the root HaulerView twice, as rootView for getRoot and as
 * breakingNewsActivityContainer. The inflate factory does the lookup and the cast, while the
 * constructor only stores references.
 */
package app.layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aa.arge.mobile.android.mobile_android.R;
import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView;

import androidx.viewbinding.ViewBindings;

public final class BreakingNewsDetailBinding implements ViewBinding {
  @NonNull
  public final HaulerView rootView;

  @NonNull
  public final HaulerView breakingNewsActivityContainer;

  /**
   * brContainer is checked by inflate but not stored here, and haulerContainer becomes
   * breakingNewsActivityContainer.
   */
  public BreakingNewsDetailBinding(@NonNull HaulerView rootView,
      @NonNull LinearLayout brContainer, @NonNull HaulerView haulerContainer) {
    this.rootView = rootView;
    this.breakingNewsActivityContainer = haulerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakingNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root's own layout parameters from the XML
    // are not resolved against any parent.
    View rootView = inflater.inflate(R.layout.activity_breaking_news_detail, null, false);
    LinearLayout brContainer =
        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.br_container);
    // A missing br_container stops inflate at once, with the full resource name of that ID in the
    // exception message, instead of returning a partly bound object.
    if (brContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.br_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view is also the hauler container.
    HaulerView haulerContainer = (HaulerView) rootView;
    return new BreakingNewsDetailBinding(haulerContainer, brContainer, haulerContainer);
  }
}
