/*
 * Wraps a video gallery entry as a serializable list item, built from a VideoGallery with a banner
 * index or from a BreakingNews banner.
 */
package app.news2

import app.content.model.BreakingNews
import app.content.model.VideoGallery
import app.news.type.NewsType
import java.io.Serializable

data class VideoGalleryUiItem(
    val id: Int? = 0,
    var galleryId: Int = -999,
    var description: String? = "",
    var thumbnailLink: String? = "",
    var shareLink: String? = "",
    var isInReadingList: Boolean = false,
    var videoType: Int? = -1
) : BaseItem(), Serializable {

    /**
     * Copies the gallery fields through the primary constructor, then fills in BaseItem; the tab
     * id of -1 and the VIDEO news type are fixed here.
     */
    constructor(videoGallery: VideoGallery, bannerIndex: Int) : this(
        videoGallery.id,
        videoGallery.galleryId,
        videoGallery.description,
        videoGallery.thumbnailLink,
        videoGallery.shareLink,
        videoGallery.isInReadingList,
        videoGallery.videoType
    ) {
        bannerIndex.let {
            setBannerIndex(it)
        }
        setTabId(-1)
        setTitle(videoGallery.title)
        setMediaLink(videoGallery.mediaLink)
        setPublishDate(videoGallery.date)
        setUpdateDate(videoGallery.updateDate)
        setNewsType(NewsType.VIDEO.value)
    }

    /**
     * Primary-constructor defaults apply before fromBanner runs, so galleryId starts at -999.
     */
    constructor(banner: BreakingNews) : this() {
        fromBanner(banner)
    }
}
