/*
 * AppCompatButton that takes its default style from the theme attribute materialIconStyle and adds
 * no behavior.
 */
package com.aa.arge.mobile.android.mobile_android.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.aa.arge.mobile.android.mobile_android.R

class MaterialIconButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context,
    attrs, R.attr.materialIconStyle)
