/*
 * Binds a layout whose RelativeLayout root holds a Fresco SimpleDraweeView for an image, keeping
 * only the root and the image, and getRoot returns the root.
 */
package app.layoutbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DraweeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * dateNewsContainer, infoContainer and text are accepted but not kept.
   */
  public DraweeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dateNewsContainer, @NonNull LinearLayout infoContainer,
      @NonNull AppCompatTextView text, @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
