/*
 * Holds one photo gallery's display fields; createDate and updateDate default to zero when
 * omitted.
 */
package app.content.model

data class PhotoGallery (
    val id : Int,
    var galleryId : Int,
    var headline : String,
    var shareLink : String,
    var createDate : Long = 0,
    var updateDate : Long = 0,
    var galleryPhoto : String,
    var isInReadingList : Boolean,
    var description : String?
)
