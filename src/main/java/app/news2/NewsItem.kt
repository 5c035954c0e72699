/*
 * Holds one news entry's data as a mutable Kotlin data class that implements java.io.Serializable,
 * so it can be written out through Java serialization.
 */
package app.news2

import java.io.Serializable

/**
 * Generated equals and hashCode use every constructor property, so two items whose only difference
 * is isInReadingList are unequal. Only id must be passed, though it may be null.
 */
data class NewsItem(

    var id: Int?,

    var newsId: Int? = null,

    var tabId: Int? = null,

    var headline: String? = null,

    var spot: String? = null,

    var content: String? = null,

    var category: String? = null,

    var publishDate: Long? = null,

    var updateDate: Long? = null,

    var mediaLink: String? = null,

    var secondaryImageLink: String? = null,

    var link: String? = null,

    var newsOrder: Int? = null,

    var photoGalleryId: Int? = null,

    var videoGalleryId: Int? = null,

    var sectionId: Int = 0,

    var deleted: Boolean = false,

    var archive: Boolean = false,

    var languageId: Int? = null,

    var imageSubtitle: String? = null,

    var contentSignLanguageVideo: String? = null,

    var contentTypeId: Int = 0,

    var isInReadingList: Boolean = false

) : Serializable
