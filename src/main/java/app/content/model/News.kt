/*
 * Holds one news item as a data class, so equality, hashing, copy and toString cover every
 * constructor property.
 */
package app.content.model

/**
 * Only id is read-only; newsId defaults to -999 and both dates to 0L when omitted.
 */
data class News(
    val id: Int,
    var newsId: Int = -999,
    var tabId: Int,
    var title: String,
    var subtitle: String,
    var body: String,
    var category: String,
    var publishDate: Long = 0L,
    var updateDate: Long = 0L,
    var mediaLink: String?,
    var secondaryImageLink: String?,
    var shareLink: String?,
    var newsOrder: Int,
    var photoGalleryId: Int?,
    var videoGalleryId: Int?,
    var sectionId: Int,
    var archive: Boolean,
    var languageId: Int,
    var isInReadingList: Boolean,
    var imageSubtitle: String?,
    var contentSignLanguageVideo: String?,
    var contentTypeId: Int = 0
)
