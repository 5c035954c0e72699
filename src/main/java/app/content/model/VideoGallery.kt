/*
 * Holds one video entry with its links, texts and timestamps. As a data class, equality and copy
 * cover all eleven constructor fields.
 */
package app.content.model

/**
 * If a caller omits them, galleryId defaults to -999 and both timestamps default to 0. Only id is
 * read-only.
 */
data class VideoGallery(val id: Int,
                        var galleryId: Int = -999,
                        var title: String,
                        var description: String,
                        var mediaLink: String,
                        var thumbnailLink: String,
                        var shareLink: String,
                        var date: Long = 0,
                        var updateDate: Long = 0,
                        var isInReadingList: Boolean,
                        var videoType: Int)
