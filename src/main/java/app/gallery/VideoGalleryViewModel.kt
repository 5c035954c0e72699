/*
 * Builds the video gallery list for a tab by combining stored gallery items with banner-type news
 * items, ordering them and handing the list to observers. getAll returns the same LiveData on
 * every call while a coroutine fills it. The load runs on the IO dispatcher and the sorted copy is
 * assigned back on the main thread.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.dao.BreakingNewsRepository
import app.data.dao.VideoGalleryDao
import app.news.type.NewsType
import app.news2.VideoGalleryUiItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoGalleryViewModel(application: Application) : ListViewModel<VideoGalleryUiItem>(application) {

    private val videoRepository: VideoGalleryDao
    private val mediaStore: BreakingNewsRepository
    private val items = MutableLiveData<List<VideoGalleryUiItem>>()

    init {
        // Both data sources are taken from the application's component when the model is created;
        // a missing application instance fails here.
        videoRepository = MobileNewsApplication.instance!!
                .component
                .galleryItemDao()
        mediaStore = MobileNewsApplication.instance!!
                .component
                .breakingNewsRepository()
    }

    override fun getAll(tabId: Int): LiveData<List<VideoGalleryUiItem>> {

        // The load is asynchronous, so the returned LiveData may still hold an older list or none
        // until this finishes; an empty source gives an empty list.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadTask(tabId)
            }
        }
        return items
    }

    private suspend fun loadTask(tabId: Int) {

        val result = ArrayList<VideoGalleryUiItem>()

        val items = videoRepository.getAll()
        for (i in items.indices) {
            val gi = items[i]
            // Each gallery item is given its position in the DAO result as the index.
            result.add(VideoGalleryUiItem(gi, i))
        }

        //fetch the stored news items of type 2
        val page = mediaStore.getPage(NewsType.BANNER.value, tabId)

        for (breakingNews in page) {
            result.add(VideoGalleryUiItem(breakingNews))
        }

        //sort items
        fun publishDate() = PublishDateComparator(NewsTypeComparator(BannerIndexComparator()))
        // Sorts by bannerIndex ascending, then newsType ascending, then publishDate newest first.
        val sorted = result.sortedWith(publishDate())

        withContext(Dispatchers.Main) {
            // The qualifier is needed because the local items list declared above shadows the
            // LiveData field.
            this@VideoGalleryViewModel.items.value = sorted.toList()
        }
    }


    class PublishDateComparator internal constructor(private val previous: Comparator<VideoGalleryUiItem>) : Comparator<VideoGalleryUiItem> {

        override fun compare(o1: VideoGalleryUiItem, o2: VideoGalleryUiItem): Int {
            val prev = previous.compare(o1, o2)
            // Comparing o2 with o1 reverses the order, so newer dates come first.
            return if (prev == 0) compareValues(o2.publishDate, o1.publishDate) else prev
        }

    }

    class NewsTypeComparator internal constructor(private val previous: Comparator<VideoGalleryUiItem>) : Comparator<VideoGalleryUiItem> {

        override fun compare(o1: VideoGalleryUiItem, o2: VideoGalleryUiItem): Int {
            val prev = previous.compare(o1, o2)
            return if (prev == 0) compareValues(o1.newsType, o2.newsType) else prev
        }
    }

    class BannerIndexComparator : Comparator<VideoGalleryUiItem> {

        override fun compare(o1: VideoGalleryUiItem, o2: VideoGalleryUiItem): Int {
            return compareValues(o1.bannerIndex, o2.bannerIndex)
        }
    }

}
