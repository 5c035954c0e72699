package app.detail.coroutines

import app.news.list.InfographicPagerAdapter
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.activities.InfographicDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Loads the infographic ids and pager adapter, then binds it on the main thread.
 * The activity is closed if loading fails.
 */
class InfographicAdapterLoader(
    private val activity: InfographicDetailActivity,
    private val index: Int,
    private val readingListId: Int
) {

    suspend fun load() {
        try {
            // Any failure below, such as a missing application instance or a page outside ids,
            // closes the activity instead of binding.
            val app = checkNotNull(MobileNewsApplication.instance)
            val dao = app.getComponent().infographicDao()
            val ids = dao.getAllIds()
            // A non-negative readingListId opens the page of that saved item, otherwise the given
            // index is used. If the item is not in ids, indexOf gives -1 and ids[page] throws.
            val page = if (readingListId > -1) ids.indexOf(app.getComponent().readingListDao().getItemById(readingListId).itemId) else index
            activity.infographic = dao.getById(ids[page])
            val adapter = InfographicPagerAdapter(activity, ids)
            withContext(Dispatchers.Main) {
                InfographicAdapterBinder(activity, adapter, page).run()
            }
        } catch (e: Exception) {
            activity.finish()
        }
    }

    /*
     * Applies the loaded adapter and sets the current page on the activity.
     */
    class InfographicAdapterBinder(
        private val activity: InfographicDetailActivity,
        private val adapter: InfographicPagerAdapter,
        private val index: Int
    ) {

        fun run() {
            val binding = activity.mBinding
            binding.pager.adapter = adapter
            // Set after the adapter, because the index refers to the new adapter's pages.
            binding.pager.currentItem = index
            binding.pager.offscreenPageLimit = 3
        }
    }

}
