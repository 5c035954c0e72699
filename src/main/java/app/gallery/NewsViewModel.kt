/*
 * Builds a news tab's list. It takes the tab's stored articles with their index in stored order,
 * then the tab's banners, sorts them, and posts the result to one LiveData. getAll delegates to
 * getList with isHome false, so both run the same load.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.dao.NewsDao
import app.data.dao.BreakingNewsRepository
import app.news.type.NewsType
import app.news2.NewsUiItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsViewModel(application: Application) : ListViewModel<NewsUiItem>(application) {

    /**
     * Articles come from this DAO, read by tab id. Banners come from the breaking-news repository.
     */
    private val newsRepository: NewsDao = MobileNewsApplication.instance!!.component.getArticleSync()
    private val mediaStore: BreakingNewsRepository = MobileNewsApplication.instance!!.component.breakingNewsRepository()
    private val items = MutableLiveData<List<NewsUiItem>>()

    override fun getAll(tabId: Int): LiveData<List<NewsUiItem>> = getList(tabId, false)

    override fun getList(tabId: Int, isHome: Boolean): LiveData<List<NewsUiItem>> {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadTask(tabId)
            }
        }
        // Returned before the load finishes. Observers get the sorted list when the Main-thread
        // assignment runs, and each later call replaces it.
        return items
    }

    private suspend fun loadTask(tabId: Int) {
        val result = ArrayList<NewsUiItem>()
        // Only this tab's articles, unlike the infographic list, which reads all infographics.
        val news = newsRepository.getByTabId(tabId)
        for (i in news.indices) {
            result.add(NewsUiItem(news[i], i))
        }
        //fetch the stored banners of the tab
        for (banner in mediaStore.getPage(NewsType.BANNER.value, tabId)) {
            result.add(NewsUiItem(banner))
        }
        // Example with (bannerIndex, newsType, publishDate) values (1,3,100), (0,3,50) and
        // (0,3,90). They come out as (0,3,90), (0,3,50), (1,3,100).
        val sorted = result.sortedWith(compareBy<NewsUiItem>({ it.bannerIndex }, { it.newsType }).thenByDescending { it.publishDate })
        withContext(Dispatchers.Main) {
            items.value = sorted
        }
    }
}
