/*
 * Flips a video item's reading-list membership. toggle moves to the IO dispatcher,
 * ReadingListUpdater writes the change to the video gallery store and the reading list, and
 * ReadingListIconUpdater then swaps the icon on the main thread. The new state is the opposite of
 * item.isInReadingList as passed in, and the activity's videoItem is replaced with the stored
 * result.
 */
package app.detail.coroutines

import androidx.appcompat.widget.AppCompatImageView
import app.news.type.NewsType
import app.news2.VideoGalleryItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds or removes the given video item from the reading list in a
 * background coroutine.
 */
class ReadingListToggler(
    private val item: VideoGalleryItem,
    private val activity: VideoDetailActivity,
    private val imageView: AppCompatImageView
) {

    suspend fun toggle() {
        withContext(Dispatchers.IO) {
            ReadingListUpdater(
                item,
                activity,
                imageView
            ).run()
        }
    }

    /**
     * Performs the reading-list add/remove operation for the video item.
     */
    class ReadingListUpdater(
        private val item: VideoGalleryItem,
        private val activity: VideoDetailActivity,
        private val imageView: AppCompatImageView
    ) {

        suspend fun run() {
            // add is true when the item is not yet listed, so the stored flag becomes the inverse
            // of the current one.
            val add = !item.isInReadingList
            val appInstance = checkNotNull(MobileNewsApplication.instance)
            val component = appInstance.getComponent()
            val result = component.videoGalleryDao().updateReadingList(item.id, add)
            // A null result from the update skips the reading-list write, the activity update and
            // the icon change entirely.
            if (result != null) {
                if (add) {
                    component.readingListDao().insert(result)
                } else {
                    component.readingListDao().delete(item.id, NewsType.VIDEO.value)
                }
                // Replaces the activity's item with one built from the updated row before the icon
                // changes.
                activity.videoItem = VideoGalleryItem(result)
                withContext(Dispatchers.Main) {
                    ReadingListIconUpdater(
                        activity,
                        imageView,
                        add
                    ).run()
                }
            }
        }

        /**
         * Updates the reading-list icon based on the add/remove result.
         */
        class ReadingListIconUpdater(
            private val activity: VideoDetailActivity,
            private val imageView: AppCompatImageView,
            private val selected: Boolean
        ) {

            fun run() {
                imageView.setImageResource(
                    if (selected) R.drawable.reading_list_selected
                    else R.drawable.reading_list_white
                )
            }
        }

    }

}
