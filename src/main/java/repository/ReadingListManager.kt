package repository

import android.content.Context
import app.content.model.BreakingNews
import app.content.model.News
import app.content.model.PhotoGallery
import app.news.type.NewsType
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The item the detail screen shows, and adding an article to or removing it from the reading list. */
object ReadingListManager {
    var currentTitle: String? = null
    var currentId: Int? = null
    var currentType: NewsType = NewsType.NONE

    fun setCurrentItem(title: String?, id: Int?, type: NewsType) {
        currentTitle = title
        currentId = id
        currentType = type
    }

    fun addToReadingList(title: String?, id: Int, link: String?, type: NewsType) = setCurrentItem(title, id, type)

    fun trackView(category: String, id: Int, link: String?, type: NewsType) = setCurrentItem(link, id, type)

    fun register(item: BreakingNews?) {
        if (item != null) setCurrentItem(item.title, item.id, NewsType.BREAKING_NEWS)
    }

    fun sync(gallery: PhotoGallery) = setCurrentItem(gallery.headline, gallery.id, NewsType.PHOTO)

    /** Adds the article to the reading list or removes it; returns whether it is in the list now. */
    suspend fun toggle(news: News, context: Context): Boolean = withContext(Dispatchers.IO) {
        val component = MobileNewsApplication.instance!!.component
        val add = !news.isInReadingList
        val stored = component.newsDao().setInReadingList(news.id, add) ?: news.copy(isInReadingList = add)
        if (add) {
            component.readingListDao().insert(stored)
        } else {
            component.readingListDao().delete(news.id, NewsType.NEWS.value)
        }
        news.isInReadingList = add
        add
    }
}
