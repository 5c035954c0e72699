/*
 * Builds a news pager adapter from the ids read for one news id, then installs it in the
 * activity's pager on the main thread and jumps to the given position. The dao read and adapter
 * construction run on the caller's dispatcher; only the binding switches to Main.
 */
package app.detail.coroutines

import app.news.list.NewsIdPagerAdapter
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.activities.NewsDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the news ids and pager adapter, then binds it on the main thread.
 */
class NewsAdapterLoader(
    private val newsId: Int,
    private val activity: NewsDetailActivity,
    private val position: Int
) {

    suspend fun load() {
        // Throws IllegalStateException when the application instance is unset, which aborts load.
        val appInstance = checkNotNull(MobileNewsApplication.instance)
        val dao = appInstance.getComponent().newsDao()
        val ids = dao.getIds(newsId)
        val fragmentManager = activity.supportFragmentManager
        val adapter = NewsIdPagerAdapter(
            fragmentManager,
            ids,
            newsId
        )
        // Pager views must be touched on the main thread, so only binding switches to Main.
        withContext(Dispatchers.Main) {
            NewsAdapterBinder(
                activity,
                adapter,
                position
            ).run()
        }
    }

    /**
     * Applies the loaded adapter and sets the current page on the activity.
     */
    class NewsAdapterBinder(
        private val activity: NewsDetailActivity,
        private val adapter: NewsIdPagerAdapter,
        private val position: Int
    ) {

        fun run() {
            val bind = activity.mBinding
            bind.pager.adapter = adapter
            bind.pager.currentItem = position
            // Keeps three pages on each side of the current one alive.
            bind.pager.offscreenPageLimit = 3
        }
    }

}
