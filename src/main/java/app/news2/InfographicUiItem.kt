/*
 * Builds a serializable infographic list item on top of BaseItem, from either a breaking-news
 * banner or an Infographic model plus an index.
 */
package app.news2

import app.content.model.BreakingNews
import app.content.model.Infographic
import app.news.type.NewsType
import java.io.Serializable

data class InfographicUiItem constructor(
    val id: Int? = 0,
    var itemId: Int = -999,
    var subtitle: String? = "",
    var description: String? = "",
    var shareLink: String? = "",
    var infographic: String? = "",
    var photographer: String? = "",
    var isInReadingList: Boolean = false,
) : BaseItem(), Serializable {
    /**
     * Starts from every primary default, so itemId stays -999, then passes the banner to the
     * inherited fromBanner.
     */
    constructor(banner: BreakingNews) : this() {
        super.fromBanner(banner)
    }

    constructor(infographicI: Infographic, i: Int) : this(
        infographicI.id,
        infographicI.itemId,
        infographicI.subtitle,
        infographicI.description,
        infographicI.shareLink,
        infographicI.infographic,
        infographicI.photographer,
        infographicI.isInReadingList
    ) {
        // The inherited fields are set after the primary constructor copies the infographic's own
        // fields; publishDate and updateDate both take createDate.
        super.bannerIndex = i
        super.tabId = -1
        super.title = infographicI.title
        super.mediaLink = ""
        super.publishDate = infographicI.createDate
        super.updateDate = infographicI.createDate
        super.newsType = NewsType.INFOGRAPHIC.value
    }
}
