/*
 * onInterceptTouchEvent records each gesture's down point. It takes the gesture over once it
 * becomes a vertical drag that no visible view under the finger can scroll that way. onTouchEvent
 * then moves the view with the finger. On release or cancel, it calls the listener or animates
 * back to 0. The down point and the dragging flag link the two methods.
 */
package com.aa.arge.mobile.android.mobile_android.views.hauler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The root of the detail screens (after futuredapp's Hauler): dragging the content up or down, where nothing under
 * the finger scrolls that way, moves it along; let go past a third of the height it is dismissed, else it springs back.
 */
class HaulerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * While this is null, even a long drag springs back.
     */
    var onDragDismissedListener: (() -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                // The drag must pass the slop and be more vertical than horizontal. A finger
                // moving down (dy > 0) checks whether a view can scroll up (-1) at that point, and
                // the other way round.
                if (abs(dy) > touchSlop && abs(dy) > abs(ev.rawX - downX) &&
                    !canChildScroll(this, ev.rawX.toInt(), ev.rawY.toInt(), if (dy > 0) -1 else 1)) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Translation equals the finger's raw offset from the down point, so the content
            // follows 1:1.
            MotionEvent.ACTION_MOVE -> if (dragging) translationY = event.rawY - downY
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // For example, with a height of 900 px, a drag must exceed 300 px either way to
                // dismiss.
                if (dragging && abs(translationY) > height / 3f && onDragDismissedListener != null) {
                    onDragDismissedListener?.invoke()
                } else {
                    animate().translationY(0f).start()
                }
                dragging = false
            }
        }
        // Every event that reaches here is consumed.
        return true
    }

    private fun canChildScroll(view: View, x: Int, y: Int, direction: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // A point outside this view's screen rectangle cannot be over a scrolling descendant.
        if (x < location[0] || x >= location[0] + view.width || y < location[1] || y >= location[1] + view.height) return false
        // The view itself is skipped, so only descendants can block the drag.
        if (view !== this && view.canScrollVertically(direction)) return true
        if (view is ViewGroup) {
            // Children are checked from the last drawn, the topmost, down. Views that are not
            // VISIBLE are ignored.
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                if (child.visibility == View.VISIBLE && canChildScroll(child, x, y, direction)) return true
            }
        }
        return false
    }
}
