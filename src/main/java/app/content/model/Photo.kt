/*
 * Holds one photo's data; photoGalleryId defaults to -999 and date to 0L.
 */
package app.content.model

data class Photo(
    val id: Int,
    var photoGalleryId: Int = -999,
    var title: String,
    var description: String?,
    var link: String,
    var author: String,
    var date: Long = 0L,
    var shareLink: String
)
