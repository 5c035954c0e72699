/*
 * Text view that turns annotation spans in a string resource into real styling: a font annotation
 * names a font resource, and a color annotation names a color resource. Unknown keys and names
 * that do not resolve are skipped, which leaves that range unstyled.
 */
package com.aa.arge.mobile.android.mobile_android.views

import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.aa.arge.mobile.android.mobile_android.helper.CustomTypefaceSpan

class SpannedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setSpannedText(@StringRes resId: Int) {
        val text = context.getText(resId)
        // Plain strings carry no annotations, so they are shown as they are.
        if (text !is SpannedString) {
            setText(text)
            return
        }

        val spannedString = context.getText(resId) as SpannedString
        val spannableString = SpannableString(spannedString)
        // E.g. an annotation with key color and value accent over one word becomes a
        // ForegroundColorSpan for R.color.accent over the same characters.
        for (annotation in spannedString.getSpans(
            0, spannedString.length,
            Annotation::class.java
        )) {
            val span = when (annotation.key) {
                "font" -> {
                    val font = context.resources.getIdentifier(
                        annotation.value, "font",
                        context.packageName
                    )
                    // getIdentifier yields 0 when no font by that name exists in this package.
                    if(font <= 0) {
                        continue
                    }
                    CustomTypefaceSpan(annotation.value, ResourcesCompat.getFont(context, font) ?: continue)
                }
                "color" -> {
                    val res = context.resources.getIdentifier(
                        annotation.value, "color",
                        context.packageName
                    )
                    if(res <= 0) {
                        continue
                    }
                    ForegroundColorSpan(ContextCompat.getColor(context,res))
                }
                else -> continue
            }

            spannableString.apply {
                // Exclusive bounds keep the style from spreading to text inserted at either edge.
                setSpan(span,
                    spannedString.getSpanStart(annotation),
                    spannedString.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        setText(spannableString)
    }
}
