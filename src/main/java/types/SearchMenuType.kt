package types

/** The four search result kinds; searchType is the server's code for the kind. */
enum class SearchMenuType(val searchType: Int) {
    NONE(0), NEWS(1), PHOTO(2), VIDEO(3), INFOGRAPHIC(4)
}
