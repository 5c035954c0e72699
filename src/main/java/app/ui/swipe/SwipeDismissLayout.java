/*
 * Makes a layout that the user can drag sideways and dismiss. onInterceptTouchEvent watches
 * gestures that begin over children and returns the decision it made on the previous event. It
 * turns that decision on once the summed horizontal movement exceeds the vertical, and it creates
 * the VelocityTracker on ACTION_DOWN only when a DismissCallback is set. onTouchEvent needs that
 * tracker for every later action. While the user drags, the view follows the finger and fades; on
 * release it slides off and collapses, performs a click if no swipe began, or springs back.
 */
package app.ui.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import app.util.Checks;

public abstract class SwipeDismissLayout extends LinearLayout {

    /**
     * The callback interface used by [SwipeDismissLayout] to inform its containing
     * [View] of dismiss events.
     */
    public interface DismissCallback {
        void onDismiss(View view, Object token);
    }

    /**
     * Checked only when a gesture starts. Without a callback no tracker is created, so
     * onTouchEvent returns false for every action after ACTION_DOWN.
     */
    public DismissCallback mCallback;
    /**
     * Milliseconds used by the slide-out, spring-back and height-collapse animations.
     */
    public final long animationDuration = 200;
    /**
     * Sums of the absolute movement per event since ACTION_DOWN, so back-and-forth motion still
     * adds to the total.
     */
    public float accumulatedX;
    public float accumulatedY;
    public float lastX;
    public float lastY;

    /**
     * onInterceptTouchEvent returns the value stored here by its previous call and then updates
     * it, so each decision takes effect on the following event.
     */
    public boolean intercepting = true;

    /**
     * Raw screen coordinates of the down event. The drag deltas use raw coordinates so they are
     * measured from the screen position of the down event, not from the moving view.
     */
    public float startRawX;
    public float startRawY;
    /**
     * Added to each event's x in onTouchEvent. It holds the current drag delta while swiping and
     * is reset to 0 when the gesture ends.
     */
    public float dragOffset;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public boolean swiping;
    public ViewConfiguration viewConfiguration;
    public int touchSlop;
    public VelocityTracker velocityTracker;
    /**
     * Starts at 1, below the threshold of 2 that makes onTouchEvent read getWidth(). Once a width
     * of 2 or more is stored it is not read again, even if the view is resized.
     */
    public int viewWidth = 1;
    /**
     * Plus or minus touchSlop. Subtracting it makes the translation start from 0 when the slop is
     * crossed, instead of jumping by the slop distance.
     */
    public int slopOffset;

    public final DismissCallback getMCallback() {
        return this.mCallback;
    }

    public final void setMCallback(DismissCallback dismissCallback) {
        this.mCallback = dismissCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Captured before any update, so every branch below returns the previous decision.
        boolean wasIntercepting = this.intercepting;
        Integer action;
        if (e != null) {
            action = e.getAction();
        } else {
            action = null;
        }

        // A new gesture clears the sums and turns interception off. Returning false lets the
        // children receive the down event.
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            this.accumulatedX = 0.0F;
            this.accumulatedY = 0.0F;
            this.lastX = e.getX();
            this.lastY = e.getY();
            this.intercepting = false;
            this.startRawX = e.getRawX();
            this.startRawY = e.getRawY();
            if (this.mCallback != null) {
                this.velocityTracker = VelocityTracker.obtain();
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(e);
                }
            }
            return false;
        }

        boolean intercept = false;
        // At the end of a gesture the tracker is released here too, and interception is stored as
        // false below.
        if (action != null && (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)) {
            if (this.velocityTracker != null) this.velocityTracker.recycle();
            this.velocityTracker = null;
        } else {
            // getAction() is compared unmasked, so any other value, including actions that carry a
            // pointer index, returns the previous decision and leaves state unchanged.
            if (action == null || action != MotionEvent.ACTION_MOVE) {
                return wasIntercepting;
            }
            float newX = e.getX();
            float newY = e.getY();
            // Example: x moves of +5 then -5 add 10, while y moves of 3 and 3 add 6, so
            // interception turns on.
            this.accumulatedX += Math.abs(newX - this.lastX);
            this.accumulatedY += Math.abs(newY - this.lastY);
            this.lastX = newX;
            this.lastY = newY;
            // start intercepting once the gesture is more horizontal than vertical
            if (this.accumulatedX > this.accumulatedY) {
                intercept = true;
            }
        }

        this.intercepting = intercept;
        return wasIntercepting;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }

        // Shifts the event's local x by the drag distance stored on the previous event.
        event.offsetLocation(this.dragOffset, 0.0F);
        if (this.viewWidth < 2) {
            this.viewWidth = this.getWidth();
        }

        VelocityTracker velocityTracker = this.velocityTracker;

        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event keeps the rest of the gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    return false;
                }

                float dx = event.getRawX() - this.startRawX;
                velocityTracker.addMovement(event);
                // A unit of 1000 gives velocities in pixels per second, the same scale as the
                // fling bounds set in the constructor.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss;
                boolean dismissRight;
                // Uses integer division. With a width of 401 the limit is 200, so a swiping
                // release at dx = -201 dismisses to the left.
                if (Math.abs(dx) > this.viewWidth / 2 && this.swiping) {
                    dismiss = true;
                    dismissRight = dx > 0.0F;
                } else if (this.minFlingVelocity <= absVelocityX && absVelocityX <= this.maxFlingVelocity && absVelocityY < absVelocityX && this.swiping) {
                    // a fling only dismisses when it points the same way as the drag
                    dismiss = velocityX < 0.0F == dx < 0.0F;
                    // Direction comes from the fling velocity. When its sign differs from the
                    // drag's, dismiss is already false and this value is not used.
                    dismissRight = velocityTracker.getXVelocity() > 0.0F;
                } else {
                    dismiss = false;
                    dismissRight = false;
                }

                if (dismiss) {
                    // Slides a full width toward the release side and fades to transparent. The
                    // height collapse starts only when this animation ends.
                    ViewPropertyAnimator dismissAnimator = this.animate().translationX(dismissRight ? this.viewWidth : -this.viewWidth).alpha(0.0F).setDuration(this.animationDuration);
                    AnimatorListenerAdapter dismissListener = new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            Checks.checkNotNullParameter(animation, "animation");
                            ViewGroup.LayoutParams originalViewParams = SwipeDismissLayout.this.getLayoutParams();
                            int originalHeight = SwipeDismissLayout.this.getHeight();
                            // Height runs from the current height down to 1 over the same
                            // duration. Both listeners receive this layout's params, and the
                            // collapse listener also gets the starting height.
                            ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(SwipeDismissLayout.this.animationDuration);
                            Animator.AnimatorListener collapseListener = new DismissAnimationListener(SwipeDismissLayout.this, SwipeDismissLayout.this, originalViewParams, originalHeight);
                            animator.addListener(collapseListener);
                            animator.addUpdateListener(new HeightUpdateListener(originalViewParams, SwipeDismissLayout.this));
                            animator.start();
                        }
                    };
                    dismissAnimator.setListener(dismissListener);
                } else if (!this.swiping) {
                    this.performClick();
                } else {
                    this.animate().translationX(0.0F)
                            .alpha(1.0F)
                            .setDuration(this.animationDuration)
                            .setListener(null);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) {
                    return false;
                }

                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - this.startRawX;
                float deltaY = event.getRawY() - this.startRawY;
                // Swiping starts once horizontal travel passes the slop and vertical travel stays
                // under half of it. With slop 8 and dx 20, dy 9 qualifies but dy 10 does not. Once
                // set, the flag stays on until the reset at the end of the gesture.
                if (Math.abs(deltaX) > this.touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2.0F) {
                    this.swiping = true;
                    this.slopOffset = deltaX > 0.0F ? this.touchSlop : -this.touchSlop;
                    // From here on, ancestors cannot intercept the rest of this gesture.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (!this.swiping) {
                    return false;
                }

                this.dragOffset = deltaX;
                // Example: with touchSlop 8 and deltaX 20, the view sits 12 pixels to the right.
                this.setTranslationX(deltaX - this.slopOffset);
                // Alpha falls twice as fast as the drag. With width 400, a drag of ±100 gives 0.5,
                // and ±200 or more gives 0.
                this.setAlpha(Math.max(0.0F, Math.min(1.0F, 1.0F - 2.0F * Math.abs(deltaX) / this.viewWidth)));
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker == null) {
                    return false;
                } else {
                    // A cancelled gesture always springs back, never dismisses.
                    this.animate()
                            .translationX(0.0F)
                            .alpha(1.0F)
                            .setDuration(this.animationDuration)
                            .setListener(null);
                    break;
                }
            default:
                return false;
        }

        // Reached only after UP or CANCEL, and both return earlier when the tracker is null.
        // Releasing the tracker and clearing the drag state leaves the next gesture starting
        // fresh.
        velocityTracker.recycle();
        this.velocityTracker = null;
        this.dragOffset = 0.0F;
        this.startRawX = 0.0F;
        this.startRawY = 0.0F;
        this.swiping = false;
        return false;
    }

    /**
     * minFlingVelocity is 16 times the platform minimum. A platform minimum of 50 px/s, for
     * example, means a release must reach 800 px/s to count as a fling.
     */
    public SwipeDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.checkNotNullParameter(context, "context");
        ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
        Checks.checkNotNullExpressionValue(configuration, "get(context)");
        this.viewConfiguration = configuration;
        this.touchSlop = this.viewConfiguration.getScaledTouchSlop();
        this.minFlingVelocity = 16 * this.viewConfiguration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = this.viewConfiguration.getScaledMaximumFlingVelocity();
    }
}
