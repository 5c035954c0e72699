/*
 * Builds the photo gallery list for a tab by merging stored photos with banner-type news items,
 * then sorting and publishing the result. getAll starts a load in the background and returns the
 * shared LiveData at once. loadTask reads both repositories on the IO dispatcher, sorts with a
 * chain of three comparators and sets the value on the main thread.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.dao.BreakingNewsRepository
import app.data.dao.PhotoGalleryRepository
import app.news.type.NewsType
import app.news2.PhotoGalleryUiItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoGalleryViewModel(application: Application) : ListViewModel<PhotoGalleryUiItem>(application) {

    private val photoRepository: PhotoGalleryRepository
    private val mediaStore: BreakingNewsRepository
    private val items = MutableLiveData<List<PhotoGalleryUiItem>>()

    init {
        // Both repositories come from the application's component, so the application instance
        // must be set before construction or the !! throws.
        photoRepository = MobileNewsApplication.instance!!
                .component
                .photoGalleryRepository()
        mediaStore = MobileNewsApplication.instance!!
                .component
                .breakingNewsRepository()
    }

    override fun getAll(tabId: Int): LiveData<List<PhotoGalleryUiItem>> {
        // Each call starts a new load and returns before it finishes; if calls overlap, the load
        // that ends last sets the value.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadTask(tabId)
            }
        }
        return items
    }

    private suspend fun loadTask(tabId: Int) {

        val result = ArrayList<PhotoGalleryUiItem>()

        val photos = photoRepository.getAll()
        for (i in photos.indices) {
            val photo = photos[i]
            result.add(PhotoGalleryUiItem(photo, i))
        }

        //fetch the stored news items of type 2
        val page = mediaStore.getPage(NewsType.BANNER.value, tabId)
        for (breakingNews in page) {
            result.add(PhotoGalleryUiItem(breakingNews))
        }

        // The wrapping order sets priority: bannerIndex is compared first, then newsType, and
        // publishDate only breaks the remaining ties; compareValues puts null before any non-null
        // value.
        fun publishDate() = PublishDateComparator(NewsTypeComparator(BannerIndexComparator()))
        //sort items
        val sorted = result.sortedWith(publishDate())

        // The LiveData value is set on the main thread, hence the switch back from IO.
        withContext(Dispatchers.Main) {
            items.value = sorted.toList()
        }
    }

    class PublishDateComparator internal constructor(private val previous: Comparator<PhotoGalleryUiItem>) : Comparator<PhotoGalleryUiItem> {

        override fun compare(o1: PhotoGalleryUiItem, o2: PhotoGalleryUiItem): Int {
            val prev = previous.compare(o1, o2)
            // The arguments are swapped, so a later date sorts ahead of an earlier one when
            // bannerIndex and newsType are equal.
            return if (prev == 0) compareValues(o2.publishDate, o1.publishDate) else prev
        }

    }

    class NewsTypeComparator internal constructor(private val previous: Comparator<PhotoGalleryUiItem>) : Comparator<PhotoGalleryUiItem> {

        override fun compare(o1: PhotoGalleryUiItem, o2: PhotoGalleryUiItem): Int {
            val prev = previous.compare(o1, o2)
            return if (prev == 0) compareValues(o1.newsType, o2.newsType) else prev
        }
    }

    class BannerIndexComparator : Comparator<PhotoGalleryUiItem> {

        override fun compare(o1: PhotoGalleryUiItem, o2: PhotoGalleryUiItem): Int {
            return compareValues(o1.bannerIndex, o2.bannerIndex)
        }
    }

}
