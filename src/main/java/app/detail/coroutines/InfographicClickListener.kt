/*
 * One click listener serves three buttons, and kind picks which. Owner and target are untyped and
 * cast per case, so a wrong pairing fails with ClassCastException at click time. Kind 0 toggles
 * the video's reading-list state in the activity's lifecycle scope. Kind 1 forwards the
 * infographic's id and banner index to the list's listener. Any other kind flips an urgent news
 * item's reading-list flag and hands the item to a background task.
 */
package app.detail.coroutines

import android.view.View
import app.news.list.OnItemClickListener
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.content.model.BreakingNews
import app.news.holders.UrgentNewsReadingListTask
import app.news.holders.UrgentNewsViewHolder
import app.news2.InfographicUiItem
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 0: the reading-list button of the video screen (the activity, the button);
 * 1: an infographic card of a list (the list's listener, the item);
 * 2: the reading-list button of an urgent news card (the item, its holder).
 */
class InfographicClickListener(private val owner: Any, private val target: Any, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = owner as VideoDetailActivity
                // With no video loaded yet, the click does nothing.
                val item = activity.videoItem ?: return
                // Tied to the activity's lifecycle, so the toggle is cancelled if the screen is
                // destroyed.
                activity.lifecycleScope.launch {
                    ReadingListToggler(item, activity, target as AppCompatImageView).toggle()
                }
            }
            1 -> {
                // A null id is sent as 0. The second argument is the banner index, not the adapter
                // position.
                val item = target as InfographicUiItem
                (owner as OnItemClickListener).onItemClick(item.id ?: 0, item.bannerIndex)
            }
            else -> {
                val news = owner as BreakingNews
                val holder = target as UrgentNewsViewHolder
                // The flag and the button change at once on the main thread. The task then runs on
                // the IO dispatcher, so the UI does not wait for it.
                news.isInReadingList = !news.isInReadingList
                holder.setReadingListState(holder.context, holder.readingListButton, news.isInReadingList)
                @Suppress("UNCHECKED_CAST")
                CoroutineScope(Dispatchers.IO).launch(block = UrgentNewsReadingListTask(news, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
