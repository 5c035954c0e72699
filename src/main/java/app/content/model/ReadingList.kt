/*
 * Holds one reading-list entry as a mutable data class; only itemId, title and type must be
 * supplied, and every other field has a default.
 */
package app.content.model

data class ReadingList (
    val id: Int = 0,
    var itemId : Int,
    var newsId : Int? = null,
    var tabId : Int? = null,
    var title : String,
    var subtitle : String? = null,
    var description : String? = null,
    var body : String? = null,
    var category: String? = null,
    var publishDate : Long = 0,
    var updateDate : Long = 0,
    var mediaLink: String? = null,
    var secondaryImageLink: String? = null,
    var shareLink: String? = null,
    var photoGalleryId: Int? = null,
    var videoGalleryId: Int? = null,
    var archive : Boolean? = false,
    var languageId: Int? = null,
    var actionType: Int? = null,
    var type : Int,
    var imageSubtitle : String? = null,
    var contentSignLanguageVideo : String? = null
)
