/*
 * Connects a ViewDragHelper to the sheet behavior it is given. It decides when a touch may capture
 * the sheet, keeps the sheet to vertical movement within the behavior's offsets, and sends
 * position changes, drag start and release back to the behavior. tryCaptureView reads the
 * behavior's touch coordinates, state and nested-scrolling reference, so these must be current
 * when the helper asks it.
 */
package com.aa.arge.mobile.android.mobile_android.helper.sheet

import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper

class DragCallback(private val behavior: BottomSheetBehavior<*>) : ViewDragHelper.Callback() {

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // no new capture while the sheet is being dragged
        if (behavior.state == 1)
            return false

        // A sheet that is still settling is captured again at once, so a new touch can take over
        // mid-animation.
        if (behavior.dragHelper.viewDragState == ViewDragHelper.STATE_SETTLING)
            return true

        // a referenced nested scrolling child blocks the capture
        if (behavior.nestedScrollingChildRef?.get() != null) {
            return false
        }
        // A positive deltaY means the finger moved down, so -deltaY asks canScrollVertically
        // whether a child can still scroll up.
        val deltaY = behavior.touchY - behavior.initialTouchY
        if (deltaY == 0) return false

        if (behavior.state == 4) {
            if (behavior.hideable) return true

            return if (deltaY < 0) true else findScrollingChild(child, behavior.touchX, behavior.touchY, -deltaY) == null
        }
        return if (findScrollingChild(child, behavior.touchX, behavior.touchY, -deltaY) != null) false else true
    }

    /**
     * Depth-first search that checks each view before its children, and the children from last to
     * first; subtracting the view's left and top turns the point into the coordinates its children
     * are measured in.
     */
    fun findScrollingChild(view: View, left: Int, top: Int, deltaY: Int) : View? {
        if (view.visibility == View.VISIBLE && behavior.dragHelper.isViewUnder(view, left, top)) {
            if (view.canScrollVertically(deltaY)) return view
            if (view is ViewGroup) {
                for (index in view.childCount-1 downTo 0) {
                    val child = view.getChildAt(index)
                    findScrollingChild(
                        child,
                        left - view.left,
                        top - view.top,
                        deltaY
                    )?.let { return it }
                }
            }
        }
        return null
    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // not support for horizontal moving
        return child.left
    }

    // keeps the top between the expanded offset and the lowest allowed position
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        // Example: with hideable true and parentHeight 1200, a drag to top 1500 is clamped to
        // 1200.
        val max = if (behavior.hideable) behavior.parentHeight else behavior.collapsedOffset
        return top.coerceIn(behavior.expandedOffset(), max)
    }

    override fun onViewPositionChanged(child: View, left: Int, top: Int, dx: Int, dy: Int) {
        behavior.dispatchOnSlide(top)
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return if (behavior.hideable) {
            behavior.parentHeight
        } else {
            behavior.collapsedOffset
        }
    }

    /**
     * Other drag states change nothing here.
     */
    override fun onViewDragStateChanged(state: Int) {
        if (state == ViewDragHelper.STATE_DRAGGING) {
            behavior.setStateInternal(1)
        }
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        behavior.settleAfterRelease(releasedChild, yvel, false)
    }
}
