/*
 * Span that puts a given Typeface on text when it is drawn and measured, and fakes any bold or
 * italic that the old typeface had but the new one lacks.
 */
package com.aa.arge.mobile.android.mobile_android.helper

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(s: String, private val typeface: Typeface) : TypefaceSpan(s) {
    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    fun applyTypeface(paint: Paint, typeface: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // E.g. old BOLD_ITALIC (3) and new ITALIC (2): 3 and inv(2) = 1, so only fake bold is set.
        val fakeStyle = oldStyle and typeface.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

}
