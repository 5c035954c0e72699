/*
 * Extended floating action button whose touch listener declines down and move events and hands
 * every other event, such as up or cancel, to the button's own onTouchEvent.
 */
package com.aa.arge.mobile.android.mobile_android.helper.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class MovableFab(context: Context, attrs: AttributeSet) : ExtendedFloatingActionButton(context, attrs), View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if(event != null && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE)) {
            return false
        }
        return onTouchEvent(event)
    }
}
