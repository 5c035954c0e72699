/*
 * Resolves a video gallery item through three sources in order: a reading-list entry when index is
 * positive, then the local video gallery store by itemId, then the remote service, returning the
 * first hit. A null return comes only from the remote service result.
 */
package app.detail.coroutines

import app.content.model.VideoGallery
import app.news2.VideoGalleryItem
import app.network.SingleVideoGalleryService
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

/**
 * Loads a video gallery item from the reading list, the local store or the remote service.
 */
class VideoGalleryLoader(
    private val index: Int,
    private val itemId: Int
) {

    suspend fun load(): VideoGalleryItem? {
        var video: VideoGallery? = null
        var resultGallery: VideoGalleryItem? = null
        // index is used as the reading-list row id; zero or negative skips this source.
        if (index > 0) {
            val appInstance = checkNotNull(MobileNewsApplication.instance)
            val component = appInstance.getComponent()
            val dao = component.readingListDao()
            try {
                val fromReadingList = dao.getItemById(index)
                if (fromReadingList != null) {
                    // Maps the reading-list row to a VideoGallery, replacing a null description
                    // and null links with empty strings; a null newsId throws and lands in the
                    // catch.
                    video = VideoGallery(
                        fromReadingList.itemId,
                        checkNotNull(fromReadingList.newsId).toInt(),
                        fromReadingList.title,
                        fromReadingList.description ?: "",
                        fromReadingList.mediaLink ?: "",
                        fromReadingList.secondaryImageLink ?: "",
                        fromReadingList.shareLink ?: "",
                        fromReadingList.publishDate,
                        fromReadingList.updateDate,
                        true,
                        5
                    )
                }
            } catch (e: Exception) {
                // Any failure reading or mapping the row falls through to the local store instead
                // of aborting load.
                video = null
            }
            if (video != null) {
                resultGallery = VideoGalleryItem(video)
            }
        }
        if (resultGallery != null) {
            return resultGallery
        }

        val appInstance = checkNotNull(MobileNewsApplication.instance)
        val component = appInstance.getComponent()
        val dao = component.videoGalleryDao()
        val fromLocal = dao.getById(itemId)
        if (fromLocal != null) {
            return VideoGalleryItem(fromLocal)
        }

        val service = SingleVideoGalleryService()
        return service.loadSingleVideoGallery(itemId)
    }

}
