/*
 * Once a dismiss animation ends, passes the view to the owner's dismiss callback if one is set,
 * then restores the view's full opacity, zero horizontal offset and the height given at
 * construction.
 */
package app.ui.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import app.util.Checks;

public final class DismissAnimationListener extends AnimatorListenerAdapter {
   public final SwipeDismissLayout owner;
   public final SwipeDismissLayout view;
   public final ViewGroup.LayoutParams originalViewParams;
   public final int originalHeight;

   @Override
   public void onAnimationEnd(Animator animation) {
      Checks.checkNotNullParameter(animation, "animation");
      SwipeDismissLayout.DismissCallback callback = this.owner.getMCallback();
      if (callback != null) {
         callback.onDismiss(view, null);
      }

      // The reset runs after the callback, so the callback sees the view still in its animated
      // state.
      this.view.setAlpha(1.0F);
      this.view.setTranslationX(0.0F);
      this.originalViewParams.height = originalHeight;
      // Reapplying the same params object makes the view lay out again with the restored height.
      this.view.setLayoutParams(originalViewParams);
   }

   public DismissAnimationListener(SwipeDismissLayout owner, SwipeDismissLayout view, ViewGroup.LayoutParams originalViewParams, int originalHeight) {
      super();
      this.owner = owner;
      this.view = view;
      this.originalViewParams = originalViewParams;
      this.originalHeight = originalHeight;
   }
}
