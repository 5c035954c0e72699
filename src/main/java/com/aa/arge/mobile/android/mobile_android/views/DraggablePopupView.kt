/*
 * Relative layout that takes touch away from its children once a finger drags more than 15 px, and
 * reports orientation changes to an optional listener. The position and touch origin recorded on
 * the down event can be read from outside but are set only here.
 */
package com.aa.arge.mobile.android.mobile_android.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class DraggablePopupView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0, 0) {

    var configurationListener : OnConfigurationChangeListener? = null
    var initialY = 0f
        private set
    var initialX = 0f
        private set
    var initialTouchX = 0f
        private set
    var initialTouchY= 0f
        private set

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // View position plus raw screen touch point at the start of the gesture.
                initialX = x
                initialY = y
                initialTouchX = ev.rawX
                initialTouchY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = ev.rawX - initialTouchX
                val distanceX = if(diffX<0) diffX * -1 else diffX
                val diffY = ev.rawY - initialTouchY
                val distanceY = if(diffY<0) diffY * -1 else diffY
                // Either axis counts; e.g. a move of 10 px across and 20 px down returns true,
                // sending the rest of the gesture to this view's onTouchEvent.
                if(distanceX>15 || distanceY>15) {
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {

            }
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Passes null when the new configuration is null.
        configurationListener?.onOrientationChanged(newConfig?.orientation)
    }

    fun setOnConfigurationChanged(onConfigurationChangeListener: OnConfigurationChangeListener) {
        this.configurationListener = onConfigurationChangeListener
    }

    interface OnConfigurationChangeListener {
        fun onOrientationChanged(orientation : Int?)
    }
}
