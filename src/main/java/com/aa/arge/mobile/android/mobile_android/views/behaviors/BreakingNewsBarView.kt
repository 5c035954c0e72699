package com.aa.arge.mobile.android.mobile_android.views.behaviors

import android.content.Context
import android.util.AttributeSet
import app.ui.swipe.SwipeDismissLayout

/** The breaking-news bar of the tabs screen: tapping opens the item, swiping it sideways dismisses it. */
class BreakingNewsBarView(context: Context, attrs: AttributeSet?) : SwipeDismissLayout(context, attrs) {
    var breakingNewsListener: DismissCallback?
        get() = mCallback
        set(value) {
            mCallback = value
        }
}
