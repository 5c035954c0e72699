/*
 * Labels a tab with text that turns bold when selected and regular when not, using two fonts
 * loaded from resources when each view is created and swapped in by the selected-state override.
 */
package com.aa.arge.mobile.android.mobile_android.views.tabs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.aa.arge.mobile.android.mobile_android.R

class TabTextView: AppCompatTextView {
    val unselectedTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.tab_regular)
    val selectedTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.tab_bold)

    constructor (context: Context, attrs: AttributeSet?)
            : super(context, attrs, 0)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Each selection change reapplies one of the two preloaded fonts, so no font is loaded at
        // that point.
        typeface = if (selected) selectedTypeface else unselectedTypeface
    }

}
