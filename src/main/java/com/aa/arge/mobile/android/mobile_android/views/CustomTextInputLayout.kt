/*
 * TextInputLayout that, before every layout pass, uses reflection to set its parent class's
 * private boxUnderline field to null.
 */
package com.aa.arge.mobile.android.mobile_android.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Field

class CustomTextInputLayout(context: Context, attrs: AttributeSet?): TextInputLayout(context, attrs) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        try {
            // Any exception, such as the field being absent, is swallowed so layout still goes
            // ahead.
            val superclass: Class<*>? = CustomTextInputLayout::class.java.superclass
            val field: Field? = superclass?.getDeclaredField("boxUnderline")
            field?.isAccessible = true
            field?.set(this, null)
            field?.isAccessible = false
        } catch(ignored: Exception) {}

        super.onLayout(changed, left, top, right, bottom)
    }

}
