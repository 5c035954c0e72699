/*
 * Holds one photo gallery and its list of photos; isInReadingList is the only field that can
 * change after creation.
 */
package app.news2

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PhotoGalleryItem(
    val id: Int,
    val headline: String,
    val galleryId: Int,
    val shareLink: String,
    val createDate: Long,
    val updateDate: Long,
    val galleryPhoto: String,
    val description: String,
    val images: List<PhotoItem>,
    var isInReadingList: Boolean,
    val deleted: Boolean
) : Serializable
