/*
 * Shows one tab's items in a swipe-to-refresh RecyclerView and opens a detail screen when an item
 * is tapped. onCreate reads the tab id, kind, home flag and refresh flag from the arguments.
 * onCreateView then uses the kind to pick an adapter, a ViewModel and a detail activity, and
 * connects the list data to the adapter. A pull gesture, or the refresh flag on view creation,
 * runs onRefresh, which loads the tab with a TabListRequest. The spinner is turned off on the UI
 * thread when items arrive or when the request throws.
 */
package com.aa.arge.mobile.android.mobile_android.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.news.list.OnItemClickListener
import tabs.TabKinds
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.news.list.GalleryAdapter
import app.news.list.GalleryItemAdapter
import app.news.list.GalleryNewsAdapter
import app.news.list.ListNewsAdapter
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.InfographicDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.NewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.PhotoGalleryDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity
import callbacks.ItemsLoadedListener
import loaders.ItemLoader
import observers.ListObserver
import app.network.TabListRequest
import util.ActionCategoryResolver
import app.gallery.InfographicViewModel
import app.gallery.ListViewModel
import app.gallery.NewsViewModel
import app.gallery.PhotoGalleryViewModel
import app.gallery.VideoGalleryViewModel

class ListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach from the host activity, which must implement OnFragmentInteractionListener.
     */
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var modelProvider: ViewModelProvider

    /**
     * Read from the tab_id argument; every branch of onCreateView, onRefresh and
     * startDetailActivity unwraps it, so the fragment must be created with arguments.
     */
    private var tabId: Int? = null
    /**
     * Stays 2 when there are no arguments; otherwise onCreate replaces it.
     */
    private var tabKind: Int = 2
    private var isHome: Boolean = false

    /**
     * Comes from refresh_fragment and is cleared on state restore and on detach, so a restored
     * fragment does not refresh when its view is created.
     */
    private var needsRefresh: Boolean = false

    /**
     * Stays null if the kind matches none of the branches in onCreateView; onRefresh then skips
     * the re-read through its safe call.
     */
    private var viewModel: ListViewModel<*>? = null

    /**
     * Optional; when it is set, onRefresh asks it first and, if canRefresh returns false, does
     * nothing at all, not even showing the spinner.
     */
    internal var refreshGuard: RefreshGuard? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val baseView = inflater.inflate(R.layout.fragment_list, container, false)

        mSwipeRefreshLayout = baseView.findViewById(R.id.list_swipe)
        mSwipeRefreshLayout.setOnRefreshListener(this)

        mRecyclerView = baseView.findViewById(R.id.list_recycler)
        // Scoped to this fragment, so the ViewModels it returns outlive view recreation for as
        // long as the fragment lives.
        modelProvider = ViewModelProvider(this)

        // branches are keyed by the tab type's ordinal
        when (ActionCategoryResolver.ordinal(tabKind)) {
            1 -> {
                val adapter = ListNewsAdapter(object : OnItemClickListener {
                    override fun onItemClick(newsId: Int, position: Int) {
                        startDetailActivity(newsId, position, NewsDetailActivity::class.java)
                    }
                })

                // Only the news branch observes getList here, with viewLifecycleOwner, so the
                // observer is tied to the view and not to the fragment.
                viewModel = modelProvider.get(NewsViewModel::class.java)
                this.viewModel!!.getList(
                    tabId!!,
                    isHome
                ).observe(viewLifecycleOwner, ListObserver(ItemLoader(viewLifecycleOwner), adapter))
                mRecyclerView.adapter = adapter
            }

            2 -> {
                val adapter = GalleryNewsAdapter(object : OnItemClickListener {
                    override fun onItemClick(newsId: Int, position: Int) {
                        startDetailActivity(newsId, position, InfographicDetailActivity::class.java)
                    }
                })

                viewModel = modelProvider.get(InfographicViewModel::class.java)
                // The other kinds hand the tab id, the adapter and the ViewModel to
                // ItemLoader.bind instead of observing getList in this method.
                ItemLoader(viewLifecycleOwner).bind(
                    tabId!!,
                    adapter,
                    this.viewModel!!
                )
                mRecyclerView.adapter = adapter
            }

            3 -> {
                val adapter = GalleryItemAdapter(object : OnItemClickListener {
                    override fun onItemClick(newsId: Int, position: Int) {
                        startDetailActivity(newsId, position, PhotoGalleryDetailActivity::class.java)
                    }
                })

                viewModel = modelProvider.get(PhotoGalleryViewModel::class.java)
                ItemLoader(viewLifecycleOwner).bind(
                    tabId!!,
                    adapter,
                    this.viewModel!!
                )
                mRecyclerView.adapter = adapter
            }

            // Three ordinals share the video adapter, ViewModel and detail screen; a value outside
            // 1 to 6 leaves the adapter unset and viewModel null.
            4, 5, 6 -> {
                val adapter = GalleryAdapter(object : OnItemClickListener {
                    override fun onItemClick(newsId: Int, position: Int) {
                        startDetailActivity(newsId, position, VideoDetailActivity::class.java)
                    }
                })

                viewModel = modelProvider.get(VideoGalleryViewModel::class.java)
                ItemLoader(viewLifecycleOwner).bind(
                    tabId!!,
                    adapter,
                    this.viewModel!!
                )
                mRecyclerView.adapter = adapter
            }
        }

        // Runs only after the adapter and viewModel are set, because onRefresh may re-read the
        // list through viewModel.
        if (needsRefresh) {
            onRefresh()
        }
        return baseView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getInt gives 0 when the key is missing, so tabId is non-null whenever arguments
            // exist.
            tabId = arguments!!.getInt("tab_id")
            val tabType = arguments!!.getInt("tab_type")
            // unknown tab types fall back to the first kind
            tabKind =
                TabKinds.values().firstOrNull { TabKinds.codeOf(it) == tabType } ?: 1
            isHome = arguments!!.getBoolean("tab_is_home")
            needsRefresh = arguments!!.getBoolean("refresh_fragment")
        }
        // A non-null saved state means the fragment is being recreated, so the refresh requested
        // by the arguments is not repeated.
        if (savedInstanceState != null) {
            needsRefresh = false
        }
    }

    override fun onDetach() {
        super.onDetach()
        needsRefresh = false
    }

    override fun onRefresh() {
        if (refreshGuard != null && !refreshGuard!!.canRefresh()) {
            return
        }

        // The spinner is switched on here so that calls from code show it too; a pull gesture has
        // already shown it.
        mSwipeRefreshLayout.isRefreshing = true
        val listRequest = TabListRequest(tabId!!, tabKind, isHome,
            object : ItemsLoadedListener<Any> {
                override fun onItemsLoaded(result: List<Any>) {
                    // If the fragment is no longer attached, activity is null and the spinner is
                    // left as it is.
                    val host = activity
                    if (host != null) {
                        host.runOnUiThread {
                            // the synced tab is read again from the database
                            if (result.isEmpty()) {
                                viewModel?.getList(tabId!!, isHome)
                            }
                            mSwipeRefreshLayout.isRefreshing = false
                        }
                    }
                }
            })
        try {
            listRequest.load()
        } catch (e: Exception) {
            // a failed refresh is ignored
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

    interface OnFragmentInteractionListener

    /**
     * Visible within the module only; lets another class veto refreshes through refreshGuard.
     */
    internal interface RefreshGuard {
        fun canRefresh(): Boolean
    }

    /**
     * Does nothing while the fragment is detached; the detail screen receives the tab id, the
     * tapped position and the item id.
     */
    private fun startDetailActivity(itemId: Int, position: Int, activityClass: Class<*>) {
        val activity = activity
        if (activity != null) {
            val i = Intent(activity, activityClass)
            i.putExtra("tab_id", tabId!!)
            i.putExtra("item_position", position)
            i.putExtra("item_id", itemId)
            activity.startActivity(i)
        }
    }

    companion object {
        /**
         * Always null; a nullable ListFragment constant.
         */
        internal val NO_FRAGMENT: ListFragment? = null

        /**
         * Held in the companion object, so one mutable list is shared by every ListFragment in the
         * process and outlives any single instance.
         */
        var sharedIds = ArrayList<Int>()
    }
}
