package com.aa.arge.mobile.android.mobile_android.views.blur

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The veil over the main screen while the bottom-sheet menu is open: the larger the blur radius (px), the darker it
 * gets; at radius 0 it is gone and lets touches through.
 */
class BlurView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    fun setBlurRadius(radius: Float) {
        visibility = if (radius > 0f) VISIBLE else GONE
        setBackgroundColor(Color.argb((radius * 2).toInt().coerceIn(0, 160), 0, 0, 0))
    }
}
