/*
 * Holds one video gallery entry as a serializable value, built either field by field or by copying
 * a VideoGallery model.
 */
package app.news2

import app.content.model.VideoGallery
import java.io.Serializable

data class VideoGalleryItem(
    val id: Int,
    val galleryId: Int,
    val title: String,
    val description: String,
    val mediaLink: String,
    val thumbnailLink: String,
    val shareLink: String,
    val date: Long,
    val updateDate: Long,
    val deleted: Boolean,
    val isInReadingList: Boolean,
    val videoType: Int
) : Serializable {
    /**
     * Copies each VideoGallery field in declaration order, except deleted, which is always false,
     * so any item built from a model starts undeleted.
     */
    constructor(videoGallery: VideoGallery) :
            this(
                videoGallery.id,
                videoGallery.galleryId,
                videoGallery.title,
                videoGallery.description,
                videoGallery.mediaLink,
                videoGallery.thumbnailLink,
                videoGallery.shareLink,
                videoGallery.date,
                videoGallery.updateDate,
                false,
                videoGallery.isInReadingList,
                videoGallery.videoType
            )
}
