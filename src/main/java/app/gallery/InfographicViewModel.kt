/*
 * Builds the infographic tab's list. It takes every stored infographic with its index in stored
 * order, then the tab's stored banners, sorts them, and posts the result to one LiveData. getAll
 * starts the load and returns that LiveData at once, so an observer sees nothing until the load
 * ends. Each call starts another load into the same LiveData.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.dao.BreakingNewsRepository
import app.data.dao.InfographicRepository
import app.news.type.NewsType
import app.news2.InfographicUiItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfographicViewModel(application: Application) : ListViewModel<InfographicUiItem>(application) {

    private val infographicRepository: InfographicRepository = MobileNewsApplication.instance!!.component.infographicRepository()
    private val mediaStore: BreakingNewsRepository = MobileNewsApplication.instance!!.component.breakingNewsRepository()
    private val items = MutableLiveData<List<InfographicUiItem>>()

    override fun getAll(tabId: Int): LiveData<List<InfographicUiItem>> {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The reads run on the IO dispatcher. Only the final assignment switches to Main,
                // where LiveData.value has to be set.
                loadTask(tabId)
            }
        }
        return items
    }

    private suspend fun loadTask(tabId: Int) {
        val result = ArrayList<InfographicUiItem>()
        // Infographics are read regardless of the tab; tabId selects only the banners.
        val infographics = infographicRepository.getAll()
        for (i in infographics.indices) {
            result.add(InfographicUiItem(infographics[i], i))
        }
        //fetch the stored banners of the tab
        for (banner in mediaStore.getPage(NewsType.BANNER.value, tabId)) {
            result.add(InfographicUiItem(banner))
        }
        // Sorts by bannerIndex ascending, then newsType ascending, then newest publishDate first.
        // For example, two items with bannerIndex 0 and newsType 2 and 6 put type 2 first; ties on
        // both go newest first.
        val sorted = result.sortedWith(compareBy<InfographicUiItem>({ it.bannerIndex }, { it.newsType }).thenByDescending { it.publishDate })
        withContext(Dispatchers.Main) {
            items.value = sorted
        }
    }
}
