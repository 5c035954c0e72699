/*
 * Places a CoordinatorLayout child as a vertical sheet by moving its top edge to one of three
 * resting positions. Each layout works those tops out from the parent and sheet heights. setState
 * and a drag release call startSettling, which either commits the state at once or enters state 2
 * and steps a ViewDragHelper animation each frame until SettleRunnable commits the target.
 * Callbacks hear state changes through setStateInternal and slide offsets through dispatchOnSlide.
 */
package com.aa.arge.mobile.android.mobile_android.helper.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * The bottom sheet of the main screen (after Material's BottomSheetBehavior). States: 1 dragging, 2 settling,
 * 3 expanded (the whole sheet shows), 4 collapsed (the peek height shows, 0 by default), 5 hidden.
 * DragCallback drives the drags; callbacks hear each state and slide offset.
 */
open class BottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<V>(context, attrs) {

    /**
     * Listeners must implement both methods.
     */
    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    /**
     * Starts collapsed. As a plain JVM field, a direct write skips the placement and callbacks
     * that setState performs.
     */
    @JvmField
    var state = 4
    val callbacks = mutableListOf<BottomSheetCallback>()
    /**
     * Created in the first layout. Reading it earlier throws.
     */
    lateinit var dragHelper: ViewDragHelper
    var viewRef: WeakReference<V>? = null
    var nestedScrollingChildRef: WeakReference<View>? = null
    var hideable = false
    var peekHeight = 0
    var parentHeight = 0
    var collapsedOffset = 0
    var touchX = 0
    var touchY = 0
    var initialTouchY = 0

    /**
     * The expanded top aligns the sheet's bottom with the parent's. With parent 1000 and sheet 600
     * it is 400. A sheet of 1200 gives 0.
     */
    fun expandedOffset(): Int = maxOf(0, parentHeight - (viewRef?.get()?.height ?: 0))

    /**
     * States 1, 2, 4 and any other number resolve to the collapsed top.
     */
    private fun offsetOf(state: Int): Int = when (state) {
        3 -> expandedOffset()
        5 -> parentHeight
        else -> collapsedOffset
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // The parent lays the child out normally first, and the offset below is applied on top of
        // that.
        parent.onLayoutChild(child, layoutDirection)
        parentHeight = parent.height
        // Never above the expanded top. With parent 1000, sheet 600 and peek 0, max(400, 1000)
        // puts the collapsed sheet fully below the parent. Peek 200 gives 800.
        collapsedOffset = maxOf(expandedOffset(), parentHeight - peekHeight)
        // Only the first layout creates the view reference and the drag helper.
        if (viewRef == null) {
            viewRef = WeakReference(child)
            dragHelper = ViewDragHelper.create(parent, DragCallback(this))
        }
        // While dragging or settling, the helper's position is kept instead of snapping back.
        if (state != 1 && state != 2) {
            // offsetTopAndBottom moves by a delta, hence the current top is subtracted.
            ViewCompat.offsetTopAndBottom(child, offsetOf(state) - child.top)
        }
        return true
    }

    fun setState(newState: Int) {
        // Without a view yet, the new state is stored silently and the next layout places the
        // sheet.
        if (newState == state) return
        val child = viewRef?.get()
        if (child == null) {
            // placed at this state by the next layout
            state = newState
            return
        }
        startSettling(child, newState)
    }

    /**
     * The list is copied so callbacks may add or remove callbacks while being notified. Without a
     * view the state still changes but nobody is told.
     */
    fun setStateInternal(newState: Int) {
        if (state == newState) return
        state = newState
        val child = viewRef?.get() ?: return
        callbacks.toList().forEach { it.onStateChanged(child, newState) }
    }

    fun dispatchOnSlide(top: Int) {
        val child = viewRef?.get() ?: return
        val range = collapsedOffset - expandedOffset()
        // 1 when expanded, 0 when collapsed, linear between. With expanded 400 and collapsed 1000,
        // top 700 gives 0.5 and top 1100 gives about -0.17. With zero range it is 1 at or above
        // the expanded top, else 0.
        val offset = if (range > 0) (collapsedOffset - top).toFloat() / range else if (top <= expandedOffset()) 1f else 0f
        callbacks.toList().forEach { it.onSlide(child, offset) }
    }

    // after a release: a fling picks the direction, otherwise the nearer resting place
    fun settleAfterRelease(child: View, yVelocity: Float, hide: Boolean) {
        val top = child.top
        // Order matters. Hiding needs a downward fling, any upward speed expands and any downward
        // speed collapses. At rest the nearer top wins, and a tie collapses: top 700 sits 300 from
        // both 400 and 1000, so 4.
        val target = when {
            hide && hideable && yVelocity > 0 -> 5
            yVelocity < 0 -> 3
            yVelocity > 0 -> 4
            abs(top - expandedOffset()) < abs(top - collapsedOffset) -> 3
            else -> 4
        }
        startSettling(child, target)
    }

    private fun startSettling(child: View, target: Int) {
        // True when the sheet still has to move. Each frame is then stepped by SettleRunnable.
        if (dragHelper.smoothSlideViewTo(child, child.left, offsetOf(target))) {
            setStateInternal(2)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, target))
        } else {
            // Already at the target: the offset is reported and the state committed directly.
            dispatchOnSlide(child.top)
            setStateInternal(target)
        }
    }

    private inner class SettleRunnable(private val child: View, private val target: Int) : Runnable {
        override fun run() {
            // Advances one frame and re-posts itself while the sheet is moving.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(child, this)
            } else if (state == 2) {
                setStateInternal(target)
            }
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Hidden sheets are ignored, as are touches before the first layout, when the drag helper
        // does not exist yet.
        if (!child.isShown || viewRef == null) return false
        touchX = event.x.toInt()
        touchY = event.y.toInt()
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            initialTouchY = touchY
            // A down outside the sheet leaves the gesture to the content behind it.
            if (!parent.isPointInChildBounds(child, touchX, touchY)) return false
        }
        return dragHelper.shouldInterceptTouchEvent(event)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!child.isShown || viewRef == null) return false
        touchX = event.x.toInt()
        touchY = event.y.toInt()
        dragHelper.processTouchEvent(event)
        // Consumes the event while dragging or when it falls inside the sheet.
        return state == 1 || parent.isPointInChildBounds(child, touchX, touchY)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean {
        // Keeps the scrolling child while a nested scroll runs. Only vertical scrolls are
        // accepted.
        nestedScrollingChildRef = WeakReference(target)
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        nestedScrollingChildRef = null
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): BottomSheetBehavior<V> {
            // Throws IllegalArgumentException unless the view's layout params carry a
            // BottomSheetBehavior. The element type V is not checked at runtime.
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? BottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
    }
}
