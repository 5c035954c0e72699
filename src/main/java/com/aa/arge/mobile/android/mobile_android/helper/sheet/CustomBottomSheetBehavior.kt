/*
 * BottomSheetBehavior subclass with the XML-inflation constructor; it adds no behavior of its own.
 */
package com.aa.arge.mobile.android.mobile_android.helper.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CustomBottomSheetBehavior<V: View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs){
}
