/*
 * Holds one breaking-news entry as a data class, so equality, hashCode, copy and toString use
 * every constructor field; only id, publishDate and updateDate have defaults, all zero.
 */
package app.content.model

data class BreakingNews(
    val id :Int = 0,
    var itemId: Int,
    var newsId: Int?,
    var tabId: Int?,
    var title: String?,
    var subtitle: String?,
    var body: String?,
    var publishDate: Long = 0,
    var updateDate: Long = 0,
    var mediaLink: String?,
    var secondaryImageLink: String?,
    var shareLink: String?,
    var photoGalleryId: Int?,
    var videoGalleryId: Int?,
    var viewType: Int?,
    var newsOrder: Int?,
    var languageId: Int,
    var visible: Boolean,
    var type: Int,
    var isInReadingList: Boolean,
    var imageSubtitle: String?
)
