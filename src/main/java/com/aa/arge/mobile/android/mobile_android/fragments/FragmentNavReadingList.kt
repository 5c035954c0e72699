/*
 * Shows the saved reading list. ReadingListViewModel's live items flow through a
 * ReadingListObserver into a NewsListAdapter, and a ReadingListChangeListener switches between the
 * list and an empty placeholder. Clicks arrive through two onItemClick overloads: one receives the
 * ReadingList row, the other only an id, and both choose a branch by the NewsType ordinal. Most
 * branches call openDetail, which starts a detail activity with the reading-list id and the list
 * position. The row-based overload also shows body-less breaking items in a popup and resolves
 * action-type rows the same way hot-news clicks are resolved on the notifications screen.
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
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BreakingNews
import app.content.model.ReadingList
import app.gallery.ReadingListViewModel
import app.news.list.NewsListAdapter
import app.video.popup.NewsItemPresenter
import listeners.LiveContentListener
import observers.ReadingListObserver
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.BreakingNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.InfographicDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.PhotoGalleryDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleInfographicActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity
import loaders.ItemLoader
import app.helper.AppRepository
import util.ActionCategoryResolver
import actiontypes.ActionTypeMapper
import app.news.type.NewsType

class FragmentNavReadingList : Fragment() {
    /**
     * Built from the application component at construction and used only by the action-type
     * branches.
     */
    val actions: AppRepository = MobileNewsApplication.instance!!.component.appRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_nav_reading_list, container, false)
        // Both views must exist in the layout, and the change listener flips their visibility so
        // exactly one of them shows after each list update.
        val emptyView = v.findViewById<View>(R.id.empty_reading_list_view)!!
        val recycler = v.findViewById<RecyclerView>(R.id.list_recycler)!!

        val listener = NewsListAdapter(object :
            OnItemClickListener{
            override fun onItemClick(item: Any, position: Int, viewType: NewsType) {
                // Any item that is not a ReadingList is ignored, since every branch below reads
                // ReadingList fields.
                if (item !is ReadingList) {
                    return
                }
                // Branches key on NewsType ordinals, so reordering that enum changes which screen
                // opens: ordinal 1 or 8 takes the breaking-news path, and 5 opens the photo
                // gallery.
                when (viewType.ordinal) {
                    1, 8 -> {
                        if (item.body.isNullOrEmpty()) {
                            // The popup takes a BreakingNews, so the row is converted field by
                            // field: itemId fills both of the first two slots, a null languageId
                            // becomes -1, and the two zeros and two true flags are fixed
                            // constants.
                            val textPopup = NewsItemPresenter(
                                activity!!, BreakingNews(item.itemId,
                                    item.itemId, item.newsId, item.tabId, item.title, item.subtitle,
                                    item.body, item.publishDate, item.updateDate, item.mediaLink,
                                    item.secondaryImageLink, item.shareLink, item.photoGalleryId,
                                    item.videoGalleryId, 0, 0, item.languageId ?: -1, true, item.type,
                                    true, item.imageSubtitle)
                            )
                            textPopup.show()
                        } else {
                            // by the reading-list row: the feed sync may have deleted the source item
                            openDetail(item.id, position, BreakingNewsDetailActivity::class.java)
                        }
                    }

                    2 -> {
                        val breakingNewsItem = item
                        // Action type whose code matches the item's action type; 2 when none does
                        val actionTypeCode = breakingNewsItem.actionType!!
                        val actionType = ActionTypeMapper.values().firstOrNull { ActionTypeMapper.codeOf(it) == actionTypeCode } ?: 2
                        // Category 2 or 5 starts an activity directly with the news id, categories
                        // 3, 4, 7, 9 and 10 hand off to actions, and any other category opens tab
                        // -1.
                        when (ActionCategoryResolver.categoryOf(actionType)) {
                            2 -> {
                                val newsId = breakingNewsItem.newsId!!
                                val context = AppRepository.context
                                val intent = Intent(context, SingleNewsDetailActivity::class.java)
                                intent.putExtra("news_item_newsId", newsId)
                                // The start goes through AppRepository.context rather than the
                                // activity, which is why the new-task flag is set.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }
                            3 -> actions.openNewsArchive(breakingNewsItem.newsId!!)
                            4 -> actions.openPhotoNews(breakingNewsItem.newsId!!)
                            5 -> {
                                val newsId = breakingNewsItem.newsId!!
                                val context = AppRepository.context
                                val intent = Intent(context, SingleInfographicActivity::class.java)
                                intent.putExtra("photo_item_id", newsId)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }
                            7 -> actions.openTabDetail(breakingNewsItem.tabId!!)
                            9 -> actions.shareItem(breakingNewsItem.shareLink)
                            10 -> actions.openTab(breakingNewsItem.tabId!!)
                            else -> actions.openTab(-1)
                        }
                    }

                    // These branches open by the reading-list row id, not the news id, and pass
                    // the position along.
                    4 -> openDetail(item.id, position, SingleNewsDetailActivity::class.java)
                    5 -> openDetail(item.id, position, PhotoGalleryDetailActivity::class.java)
                    6 -> openDetail(item.id, position, VideoDetailActivity::class.java)
                    7 -> openDetail(item.id, position, InfographicDetailActivity::class.java)

                    else -> {}
                }
            }

            // Used when the adapter supplies only an id. Unlike the row overload, ordinal 2 here
            // opens BreakingNewsDetailActivity instead of resolving an action type, and no popup
            // is offered.
            override fun onItemClick(id: Int, position: Int, viewType: NewsType) {
                when (viewType.ordinal) {
                    4 -> openDetail(id, position, SingleNewsDetailActivity::class.java)
                    7 -> openDetail(id, position, InfographicDetailActivity::class.java)
                    5 -> openDetail(
                        id,
                        position,
                        PhotoGalleryDetailActivity::class.java
                    )

                    6 -> openDetail(id, position, VideoDetailActivity::class.java)

                    1, 2, 8 ->
                        openDetail(id, position, BreakingNewsDetailActivity::class.java)

                    else -> {}
                }
            }
        })
        // Fragment-scoped, so the model survives view recreation while a fresh observer and change
        // listener are built for each view.
        val model = ViewModelProvider(this).get(ReadingListViewModel::class.java)
        val loader = ItemLoader(viewLifecycleOwner)
        // Handed to the observer together with the loader and the adapter, so list updates can
        // reach the visibility toggle.
        val changeListener = ReadingListChangeListener(emptyView, recycler)
        model.liveItems().observe(loader.owner as LifecycleOwner,
            ReadingListObserver(loader, listener, changeListener))
        recycler.adapter = listener

        return v
    }

    /**
     * A nested class rather than an inner one, so it holds only the two views it toggles. An empty
     * list hides the recycler and shows the placeholder, and any non-empty list does the reverse.
     */
    class ReadingListChangeListener(val emptyView: View, val recyclerView: RecyclerView) :
        LiveContentListener {
        override fun onListChanged(list: List<Any>) {
            if (list.isEmpty()) {
                emptyView.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                emptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does nothing when the fragment is detached, because activity is then null. The started
     * screen receives reading_list_id and item_position. It starts from the activity itself, so no
     * new-task flag is set.
     */
    fun openDetail(id: Int, position: Int, cls: Class<*>) {
        activity?.let {
            val i = Intent(it, cls)
            i.putExtra("reading_list_id", id)
            i.putExtra("item_position", position)
            it.startActivity(i)
        }
    }
}
