package types

import com.aa.arge.mobile.android.mobile_android.R

/** The search result kinds: the bottom-navigation item of each and the code the server's search takes. */
enum class SearchMenuType(val menuId: Int, val searchType: Int) {
    NONE(0, 0),
    NEWS(R.id.news_search_menu, 1),
    PHOTO(R.id.photo_search_menu, 2),
    VIDEO(R.id.video_search_menu, 3),
    INFOGRAPHIC(R.id.infographic_search_menu, 4)
}
