/*
 * Holds five mutable ArrayLists of GeneralNewsItem in one java.io.Serializable object, so the
 * whole set can be serialized together.
 */
package app.news2

import java.io.Serializable

data class BreakingNewsContainer(
        var breakingNewsList: ArrayList<GeneralNewsItem>,
        var liveBroadcastList: ArrayList<GeneralNewsItem>,
        var bannerList: ArrayList<GeneralNewsItem>,
        var hotNewsList: ArrayList<GeneralNewsItem>,
        var urgentNewsList: ArrayList<GeneralNewsItem>
) : Serializable {

    /**
     * Replaces the data-class toString; each list prints through GeneralNewsItem.toString, so the
     * output grows with every item's full content.
     */
    override fun toString(): String {
        return "BreakingNewsContainerItem(breakingNewsList=$breakingNewsList, liveBroadcastList=$liveBroadcastList, bannerList=$bannerList, hotNewsList=$hotNewsList, urgentNewsList=$urgentNewsList)"
    }
}
