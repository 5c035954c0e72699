package app.navigation

import android.content.Context
import app.news.type.NewsType
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The reading-list button of a reading-list row (always shown selected): takes the row out of the reading list and
 * clears the saved flag of the item it was made from.
 */
class ReadingListRemover {

    @Suppress("UNUSED_PARAMETER")
    fun remove(context: Context, readingListId: Int, newsType: NewsType) {
        // Runs on the IO dispatcher in a new scope, so this returns before any row changes and
        // nothing cancels the work.
        val component = MobileNewsApplication.instance!!.component
        CoroutineScope(Dispatchers.IO).launch {
            // An id with no reading-list row ends the task without changes.
            val row = component.getReadingListRepository().getItemById(readingListId) ?: return@launch
            component.getReadingListRepository().remove(row.itemId, row.type)
            // The flag is cleared in the store chosen by newsType, not by the row's type; any
            // other type is looked up as breaking news and updated only if found.
            when (newsType) {
                NewsType.NEWS -> component.getArticleSync().setInReadingList(row.itemId, false)
                NewsType.PHOTO -> component.getPhotoGalleryRepository().setInReadingList(row.itemId, false)
                NewsType.VIDEO -> component.galleryItemDao().setInReadingList(row.itemId, false)
                NewsType.INFOGRAPHIC -> component.getInfographicRepository().setInReadingList(row.itemId, false)
                else -> component.breakingNewsRepository().getById(row.itemId)?.let {
                    it.isInReadingList = false
                    component.breakingNewsRepository().update(it)
                }
            }
        }
    }
}
