/*
 * Searches for the query and menu type given in the arguments, lists the results in a RecyclerView
 * and opens a detail screen that fits the type on tap. onCreate maps the menu id to a
 * SearchMenuType. onCreateView registers a query listener on the host SearchListActivity and calls
 * setupResultList, which builds a new adapter, empties it and starts a SearchSession. Results are
 * posted to the UI thread, put into the adapter, and the progress view is hidden. Each changed
 * query repeats the whole setup.
 */
package com.aa.arge.mobile.android.mobile_android.fragments.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.news.list.OnItemClickListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.PhotoGalleryDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.SearchListActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleInfographicActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity
import app.news2.GeneralNewsItem
import app.network.SearchSession
import app.news.ui.SearchAdapter
import app.news.type.NewsType
import types.SearchMenuType

class SearchListFragment : Fragment() {

    private lateinit var mRecyclerView: RecyclerView
    private var progressParent: View? = null
    private lateinit var searchTypeE: SearchMenuType
    private lateinit var searchQuery : String
    private lateinit var mActivity : SearchListActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit fields are set only when arguments exist; without them setupResultList
        // throws on first access.
        arguments?.let {
            val id = it.getInt("search_menu_id")
            // A menu id that matches no entry gives NONE, which later opens the news detail
            // screen.
            searchTypeE = SearchMenuType.values().find { item -> item.menuId == id } ?: SearchMenuType.NONE
            // A missing query becomes an empty string.
            searchQuery = it.getString("search_query","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val baseView = inflater.inflate(R.layout.fragment_search_list, container, false)

        mRecyclerView = baseView.findViewById(R.id.list_recycler)
        progressParent = baseView.findViewById(R.id.progress_parent)

        // The host must be a SearchListActivity; any other activity makes this cast throw.
        mActivity = activity as SearchListActivity
        // Replaces any listener set earlier on the activity, so only the most recently created
        // view gets query changes.
        mActivity.searchQueryListener = object : SearchListActivity.SearchQueryListener {
            override fun onQueryChanged(query: String) {
                searchQuery = query
                setupResultList()
            }
        }
        setupResultList()
        return baseView
    }

    private fun setupResultList() {
        val cls = when (searchTypeE) {
            SearchMenuType.NEWS -> SingleNewsDetailActivity::class.java
            SearchMenuType.PHOTO -> PhotoGalleryDetailActivity::class.java
            SearchMenuType.VIDEO -> VideoDetailActivity::class.java
            SearchMenuType.INFOGRAPHIC -> SingleInfographicActivity::class.java
            else -> SingleNewsDetailActivity::class.java
        }

        // Two click paths: by id, which always opens cls, and by item, which opens it only for
        // photo and video view types.
        val searchAdapter = SearchAdapter<Any>(searchTypeE, object : OnItemClickListener {
            override fun onItemClick(newsId: Int, position: Int) {
                openDetailActivity(newsId, cls)
            }

            override fun onItemClick(item: Any?, type: Int, viewType: NewsType) {
                // Items that are not a GeneralNewsItem are ignored; a null newsId throws on
                // unwrap.
                val newsItem = item as? GeneralNewsItem ?: return
                when (viewType) {
                    NewsType.PHOTO,
                    NewsType.PHOTO_PUSH,
                    NewsType.VIDEO,
                    NewsType.VIDEO_PUSH -> {
                        openDetailActivity(newsItem.newsId!!, cls)
                    }
                    else -> {}
                }
            }
        })
        mRecyclerView.adapter = searchAdapter
        // Emptied before the search starts so that results of the previous query are not shown in
        // the meantime.
        searchAdapter.items = emptyList()
        searchAdapter.notifyDataSetChanged()
        val session = SearchSession(searchQuery, searchTypeE, object : OnItemClickListener {
            override fun onSearchResults(itemList: List<Any>, searchMenuTypeE: SearchMenuType) {
                try {
                    // Results are applied on the UI thread; any exception thrown while posting is
                    // swallowed.
                    mActivity.runOnUiThread {
                        searchAdapter.items = itemList
                        searchAdapter.notifyDataSetChanged()
                        progressParent?.visibility = View.GONE
                    }
                } catch (e: Exception) {}
            }
        })
        try {
            session.search()
        } catch (e: Exception) {
            // A search that throws at once only hides the progress view, and the empty list stays.
            Log.e("dd", "search failed", e)
            progressParent?.visibility = View.GONE
        }
    }

    private fun openDetailActivity(newsId: Int, cls: Class<*>) {
        // the same id is passed under each detail screen's key
        val i = Intent(mActivity, cls)
        i.putExtra("news_item_newsId", newsId)
        i.putExtra("photo_item_id", newsId)
        i.putExtra("video_gallery_id", newsId)
        mActivity.startActivity(i)
    }

}
