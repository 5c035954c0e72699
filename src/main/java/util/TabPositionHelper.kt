package util

/** The page the tab pager opens on: the selected tab, kept inside the pager's pages. */
object TabPositionHelper {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getStartPosition(itemCount: Int, loopSize: Int, loopDivisor: Int, selectedTabPosition: Int): Int =
        selectedTabPosition.coerceIn(0, maxOf(itemCount - 1, 0))
}
