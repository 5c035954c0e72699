/*
 * Builds a serializable UI item for a news entry, either from a breaking-news banner or from a
 * News record. Primary-constructor fields hold news-specific data, and each secondary constructor
 * then fills inherited BaseItem state.
 */
package app.news2

import androidx.annotation.Keep
import app.content.model.BreakingNews
import app.content.model.News
import app.news.type.NewsType
import java.io.Serializable

@Keep
data class NewsUiItem(
    val id: Int? = 0, var newsId: Int? = -999,
    var subtitle: String? = "", var body: String? = "", var category: String? = "",
    var secondaryImageLink: String? = "", var shareLink: String? = "",
    var newsOrder: Int? = 9999, var photoGalleryId: Int? = 0,
    var videoGalleryId: Int? = 0, var sectionId: Int? = 9999,
    var archive: Boolean = false, var isInReadingList: Boolean = false, var imageSubtitle: String? = "",
    var contentSignLanguageVideo:String?= null
) : BaseItem(), Serializable {

    /**
     * Primary fields keep their defaults here, e.g. newsId stays -999 and newsOrder 9999; only
     * what fromBanner sets on the base varies.
     */
    constructor(banner: BreakingNews) : this() {
        super.fromBanner(banner)
    }

    constructor(news: News, i: Int) : this(news.id, news.newsId, news.subtitle, news.body, news.category, news.secondaryImageLink,
        news.shareLink, news.newsOrder, news.photoGalleryId, news.videoGalleryId,
        news.sectionId, news.archive, news.isInReadingList, news.imageSubtitle, news.contentSignLanguageVideo) {
        // The index argument is stored as bannerIndex, and newsType is fixed to NEWS on this path.
        bannerIndex = i
        setTabId(news.tabId)
        title = news.title
        mediaLink = news.mediaLink
        publishDate = news.publishDate
        updateDate = news.updateDate
        newsType = NewsType.NEWS.value
    }
}
