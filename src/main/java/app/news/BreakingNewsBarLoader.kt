/*
 * Shows the newest breaking-news item in the tab screen's bar. The repository is read on the IO
 * dispatcher, and the result is compared with the item the caller already had. The bar is rebound
 * on the main thread only when that comparison finds the item new or updated. Binding sets the
 * title, starts a slide-and-fade animation, and wires the bar and close-button click listeners.
 * The bar is made visible only when that animation ends.
 */
package app.news

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.content.model.BreakingNews
import app.detail.coroutines.ClickActionListener
import app.news.holders.ArticleClickListener
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavTabs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BreakingNewsBarLoader(
    private val tabs: FragmentNavTabs,
    private val latestItem: BreakingNews?,
) {
    suspend fun load() =
        withContext(Dispatchers.IO) { BreakingNewsBarUpdater(tabs, latestItem).update() }

    class BreakingNewsBarUpdater(
        private val tabs: FragmentNavTabs,
        private val latestItem: BreakingNews?,
    ) {
        suspend fun update() {
            val item =
                MobileNewsApplication.instance!!.component.breakingNewsRepository().getLatest()

            when {
                item == null -> tabs.hideBreakingNewsBar()
                // For example, with the same itemId and the same updateDate no branch matches, so
                // the bar and latestBreakingNews keep their current state. With the same itemId
                // and a later updateDate, or with any different itemId, the bar is rebound.
                latestItem == null ||
                        (latestItem.itemId == item.itemId &&
                                item.updateDate > latestItem.updateDate) ||
                        latestItem.itemId != item.itemId -> {
                    // Wenn bereits im 'gespeicherten' BreakingNews-Item der Update-Zeitpunkt gespeichert ist,
                    // und damit auf dem neuesten Stand ist, soll die BreakingNewsBar nicht erneut aktualisiert werden.
                    // Ausserdem: Wenn die itemId sich geändert hat, soll die BreakingNewsBar natürlich wieder aktualisiert werden.
                    tabs.latestBreakingNews = item
                    // latestBreakingNews is assigned on the IO thread before this point. The view
                    // writes inside bind() run on the main dispatcher because Android views may
                    // only be touched from the UI thread.
                    withContext(Dispatchers.Main) { BreakingNewsBarBinder(tabs, item).bind() }
                }
            }
        }

        class BreakingNewsBarBinder(
            private val tabs: FragmentNavTabs,
            private val item: BreakingNews,
        ) {
            fun bind() {
                tabs.breakingNewsDesc.text = item.title

                // The animation moves the bar to translationX 0 and alpha 1. The bar's visibility
                // is changed only in BreakingNewsBarShowListener, so during the animation it keeps
                // whatever visibility it had before.
                tabs.breakingNewsView
                    .animate()
                    .translationX(0F)
                    .alpha(1F)
                    .setListener(BreakingNewsBarShowListener(tabs))
                // Both listeners receive the tabs screen and the value 1.
                tabs.breakingNewsView.setOnClickListener(ArticleClickListener(item, tabs, 1))
                tabs.mBreakingNewsCloseBtn.setOnClickListener(
                    ClickActionListener(tabs, 1)
                )

                return
            }

            class BreakingNewsBarShowListener(private val tabs: FragmentNavTabs) :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    tabs.breakingNewsView.visibility = View.VISIBLE
                }
            }
        }
    }
}
