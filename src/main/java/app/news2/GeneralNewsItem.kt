/*
 * Describes one news entry as an immutable, serializable record whose fields all have defaults, so
 * any subset can be supplied by named arguments.
 */
package app.news2

import java.io.Serializable

/**
 * Nullable fields default to null, while itemType, viewType and sectionId default to 0 and the
 * four flags to false, so an item built with no arguments has visible, deleted, archive and
 * liveBroadcast all false.
 */
data class GeneralNewsItem(
		val id: Int? = null,
		val newsId: Int? = null,
		val tabId: Int? = null,
		val headline: String? = null,
		val spot: String? = null,
		val content: String? = null,
		val category: String? = null,
		val publishDate: Long? = null,
		val updateDate: Long? = null,
		val mediaLink: String? = null,
		val secondaryImageLink: String? = null,
		val mediaType: String? = null,
		val link: String? = null,
		val newsOrder: Int? = null,
		val photoGalleryId: Int? = null,
		val videoGalleryId: Int? = null,
		val videoLink: String? = null,
		val itemType: Int = 0,
		val viewType: Int = 0,
		val sectionId: Int = 0,
		val sectionTitle: String? = null,
		val visible: Boolean = false,
		val deleted: Boolean = false,
		val archive: Boolean = false,
		val languageId: Int? = null,
		val liveBroadcast: Boolean = false,
		val imageSubtitle: String? = null
): Serializable {
	/**
	 * Lists every constructor property in declaration order, in the same form as the generated
	 * data-class toString, so logging an item prints its whole content text.
	 */
	override fun toString(): String {
		return "GeneralNewsItem(id=$id, newsId=$newsId, tabId=$tabId, headline=$headline, spot=$spot, content=$content, category=$category, publishDate=$publishDate, updateDate=$updateDate, mediaLink=$mediaLink, secondaryImageLink=$secondaryImageLink, mediaType=$mediaType, link=$link, newsOrder=$newsOrder, photoGalleryId=$photoGalleryId, videoGalleryId=$videoGalleryId, videoLink=$videoLink, itemType=$itemType, viewType=$viewType, sectionId=$sectionId, sectionTitle=$sectionTitle, visible=$visible, deleted=$deleted, archive=$archive, languageId=$languageId, liveBroadcast=$liveBroadcast, imageSubtitle=$imageSubtitle)"
	}
}
