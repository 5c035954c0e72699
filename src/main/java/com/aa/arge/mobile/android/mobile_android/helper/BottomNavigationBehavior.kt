/*
 * Slides the attached view down by its own height while nested content scrolls down, and back to
 * zero translation when it scrolls up. CoordinatorLayout passes pre-scroll deltas to
 * onNestedPreScroll only after onStartNestedScroll has accepted the scroll.
 */
package com.aa.arge.mobile.android.mobile_android.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<V>(context, attrs) {

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int,
                                   deltaY: Int, consumed: IntArray, type: Int) {
        // Nothing is written to consumed, so the scrolling view still gets the whole delta, and a
        // zero delta leaves the translation as it is.
        if (deltaY > 0) {
            // scrolling downward
            child.animate().translationY(child.height.toFloat())
        } else if (deltaY < 0) {
            child.animate().translationY(0f)
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean {
        // Ensure we react to vertical scrolling
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
