package com.aa.arge.mobile.android.mobile_android.views.tabs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

class TabTextView: AppCompatTextView {
    val unselectedTypeface: Typeface? = ResourcesCompat.getFont(context, 2131296262)
    val selectedTypeface: Typeface? = ResourcesCompat.getFont(context, 2131296263)

    constructor (context: Context, attrs: AttributeSet?)
            : super(context, attrs, 0)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        typeface = if (selected) selectedTypeface else unselectedTypeface
    }

}
