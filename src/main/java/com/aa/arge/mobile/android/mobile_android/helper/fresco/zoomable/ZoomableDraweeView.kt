/*
 * Pinch gestures scale the whole view uniformly between 1x and 4x. Touch events go first to a
 * ScaleGestureDetector, which changes scaleX and scaleY.
 */
package com.aa.arge.mobile.android.mobile_android.helper.fresco.zoomable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.facebook.drawee.view.SimpleDraweeView

/** A drawee view the reader can pinch to zoom (1x to 4x). */
class ZoomableDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleDraweeView(context, attrs) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor applies to the current scale and the result is clamped. For example, at
            // 3x a factor of 1.5 gives 4.5, which is clamped to 4.
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view, so the detector
        // sees the second finger.
        return scaleDetector.isInProgress || super.onTouchEvent(event) || event.actionMasked == MotionEvent.ACTION_DOWN
    }
}
