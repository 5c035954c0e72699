/*
 * A bottom navigation view whose own onTouchEvent always returns false, so touches that reach this
 * view are never consumed by it.
 */
package com.aa.arge.mobile.android.mobile_android.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.bottomnavigation.BottomNavigationView

class CustomBottomNavigationView(context : Context, attrs : AttributeSet) : BottomNavigationView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
