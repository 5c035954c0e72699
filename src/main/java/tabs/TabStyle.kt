package tabs

import com.google.android.material.tabs.TabLayoutMediator

/** Tab set-ups for TabLayoutMediator; the default leaves each tab plain (a page indicator dot). */
object TabStyle {
    @JvmField
    val DEFAULT_STYLE = TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
}
