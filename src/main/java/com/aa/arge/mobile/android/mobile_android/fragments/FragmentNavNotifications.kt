/*
 * Shows the notifications screen: a RecyclerView fed by a BreakingNewsAdapter, whose items come
 * from NotificationsViewModel's live items through a ListObserver tied to the view's lifecycle.
 * Clicks come back through one OnItemClickListener with three callbacks. Hot-news clicks map the
 * item's view type to an action type, then to a category. The category decides whether to start a
 * detail activity directly or to hand off to the AppRepository held in actions. Breaking and
 * urgent clicks share one rule: an item with no body text opens in a popup, and any other item
 * opens its detail screen by id.
 */
package com.aa.arge.mobile.android.mobile_android.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.news.list.OnItemClickListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import observers.ListObserver
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BreakingNews
import app.gallery.NotificationsViewModel
import app.news.list.BreakingNewsAdapter
import app.video.popup.NewsItemPresenter
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.SingleInfographicActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity
import loaders.ItemLoader
import app.helper.AppRepository
import util.ActionCategoryResolver
import actiontypes.ActionTypeMapper

class FragmentNavNotifications : Fragment() {
    /**
     * Taken from the application component when the fragment is constructed, so
     * MobileNewsApplication.instance must already be set, or the !! throws.
     */
    val actions: AppRepository = MobileNewsApplication.instance!!.component.appRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_nav_notifications, container, false)
        // The layout must contain not_list_recycler, and the !! makes a missing view fail here
        // rather than later.
        val recycler = v.findViewById<RecyclerView>(R.id.not_list_recycler)!!

        val adapter = BreakingNewsAdapter(object : OnItemClickListener {
            override fun onHotNewsClick(item: BreakingNews) {
                // Action type whose code matches the item's view type; 2 when none does
                val viewType = item.viewType!!
                val actionType = ActionTypeMapper.values().firstOrNull { ActionTypeMapper.codeOf(it) == viewType } ?: 2
                // The category, not the action type itself, picks the branch: category 3 passes
                // newsId to openNewsArchive, and any category not listed opens tab -1.
                when (ActionCategoryResolver.categoryOf(actionType)) {
                    2 -> {
                        val newsId = item.newsId!!
                        val context = AppRepository.context
                        val intent = Intent(context, SingleNewsDetailActivity::class.java)
                        intent.putExtra("news_item_newsId", newsId)
                        // The activity is started from AppRepository.context rather than the
                        // hosting activity, and Android needs this flag when that context is not
                        // an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                    3 -> actions.openNewsArchive(item.newsId!!)
                    4 -> actions.openPhotoNews(item.newsId!!)
                    5 -> {
                        val newsId = item.newsId!!
                        val context = AppRepository.context
                        val intent = Intent(context, SingleInfographicActivity::class.java)
                        intent.putExtra("photo_item_id", newsId)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                    7 -> actions.openTabDetail(item.tabId!!)
                    9 -> actions.shareItem(item.shareLink)
                    10 -> actions.openTab(item.tabId!!)
                    else -> actions.openTab(-1)
                }
            }

            override fun onBreakingNewsClick(item: BreakingNews) {
                // An item whose body is null or empty shows in a NewsItemPresenter popup instead
                // of a detail screen, and activity!! requires the fragment to be attached at click
                // time.
                if (item.body.isNullOrEmpty()) {
                    val textPopup = NewsItemPresenter(activity!!, item)
                    textPopup.show()
                } else {
                    // Opens by the item's own id, not its newsId, through a newly constructed
                    // AppRepository rather than actions.
                    AppRepository().openBreakingNewsDetail(item.id)
                }
            }

            override fun onUrgentNewsClick(item: BreakingNews) {
                // Same body rule as onBreakingNewsClick.
                if (item.body.isNullOrEmpty()){
                    val textPopup = NewsItemPresenter(activity!!, item)
                    textPopup.show()
                } else {
                    AppRepository().openBreakingNewsDetail(item.id)
                }
            }
        })
        // ViewModelProvider(this) scopes the model to the fragment, so the model outlives view
        // recreation while a new observer is registered for each view.
        val model = ViewModelProvider(this).get(NotificationsViewModel::class.java)
        val loader = ItemLoader(viewLifecycleOwner)
        // The observer is bound to the owner held by ItemLoader, which was given
        // viewLifecycleOwner, so updates follow the view's lifecycle rather than the fragment's.
        model.liveItems().observe(loader.owner as LifecycleOwner, ListObserver(loader, adapter))
        recycler.adapter = adapter

        return v
    }
}
