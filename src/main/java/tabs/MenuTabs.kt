package tabs

import com.aa.arge.mobile.android.mobile_android.R

/** The main screen's bottom-navigation tabs a push or link names by menu id (tab 1, the news, is the fallback). */
object MenuTabs {

    private val destinations = linkedMapOf(
        1 to R.id.navigation_fragment_news,
        2 to R.id.navigation_fragment_live_broadcast,
        3 to R.id.navigation_fragment_notifications,
        4 to R.id.navigation_fragment_reading_list
    )

    fun values(): IntArray = destinations.keys.toIntArray()

    fun menuIdOf(tab: Int): Int = tab

    fun destinationOf(tab: Int): Int = destinations[tab] ?: R.id.navigation_fragment_news
}
