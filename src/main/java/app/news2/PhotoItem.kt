/*
 * Holds one photo's display fields as a serializable value, and builds one from a Photo with a
 * null description turned into an empty string.
 */
package app.news2

import app.content.model.Photo
import java.io.Serializable

data class PhotoItem constructor(
    val photoId: Int,
    val title: String = "",
    val description: String = "",
    val link: String = "",
    val author: String = "",
    val date: Long = 0,
    val shareLink: String = ""
) : Serializable {
  constructor(photo: Photo) : this(
      photo.id,
      photo.title,
      photo.description ?: "",
      photo.link,
      photo.author,
      photo.date,
      photo.shareLink
  )

  /**
   * Equality and hashCode both use only photoId and link, so items that differ just in title or
   * date count as equal.
   */
  override fun equals(other: Any?) =
      if (other is PhotoItem) this.photoId == other.photoId && this.link == other.link
      else super.equals(other)

  override fun hashCode() = 31 * photoId + link.hashCode()
}
