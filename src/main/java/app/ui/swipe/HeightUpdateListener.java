/*
 * Collapses a view in step with a ValueAnimator: on each frame, the animated value becomes the
 * view's height.
 */
package app.ui.swipe;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Collapses the dismissed view: applies each animated height to its layout params. */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final ViewGroup.LayoutParams params;
   public final View view;

   public HeightUpdateListener(ViewGroup.LayoutParams params, View view) {
      this.params = params;
      this.view = view;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      // The animator must produce Integer values, such as from ofInt, or the cast throws.
      this.params.height = (Integer) animation.getAnimatedValue();
      // Setting the params again makes the view lay out at the new height.
      this.view.setLayoutParams(this.params);
   }
}
