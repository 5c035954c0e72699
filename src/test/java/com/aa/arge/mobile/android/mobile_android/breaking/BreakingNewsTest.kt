package com.aa.arge.mobile.android.mobile_android.breaking

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.breakingnews.BreakingNewsPeriodicJob
import com.aa.arge.mobile.android.mobile_android.MainActivity
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.BreakingNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.PhotoGalleryDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleInfographicActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavLiveBroadcast
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavNotifications
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavTabs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.aa.arge.mobile.android.mobile_android.StandInTest
import java.time.Duration

/** The breaking-news poll, the notifications tab and the live tab, against the API stand-in (English feed). */
@RunWith(RobolectricTestRunner::class)
class BreakingNewsTest : StandInTest() {
    private val component get() = MobileNewsApplication.instance!!.component
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun english() {
        component.store.putString(7, "2")
        component.store.putString(14, "token")
        // The backslashes keep Kotlin from interpolating, so the store receives the literal
        // ${direction} and ${content} placeholders.
        component.store.putString(11, "<html dir='\${direction}'>\${content}</html>")
    }

    @After
    fun restore() = restoreFeed(api)

    /**
     * Sorting the item ids makes comparisons independent of the order in which the repository
     * returns rows.
     */
    private fun stored(type: Int) = component.breakingNewsRepository().getAllByCategory(type).map { it.itemId }.sorted()

    @Test
    fun theFeedSyncAddsUpdatesAndDeletesPerCategory() {
        val job = BreakingNewsPeriodicJob()
        poll(job)
        // The feeds land in separate categories: breakingNews in 0, hotNews in 1 and urgentNews in
        // 7.
        assertEquals(listOf(2501, 2502), stored(0))
        assertEquals(listOf(2511), stored(1))
        assertEquals(listOf(2521), stored(7))
        // new breaking, hot and urgent items are each announced
        assertEquals(3, sent("boadcast_incoming_breaking_news_action").size)

        api.putItem("breakingNews", json("{id:2503,newsId:50006,tabId:201,languageId:2,minutesAgo:1,headline:'Third'}"))
        api.putItem("hotNews", json("{id:2511,newsId:50002,tabId:201,languageId:2,headline:'Exports rise 9 percent'}"))
        api.removeItem("urgentNews", 2521)
        api.removeItem("bannerList", 2531)
        poll(job)
        // The second poll adds 2503, updates the title of 2511 in place, and deletes 2521. Only
        // the new item is announced, so the count goes from 3 to 4.
        assertEquals(listOf(2501, 2502, 2503), stored(0))
        assertEquals("Exports rise 9 percent", component.breakingNewsRepository().getAllByCategory(1).single().title)
        assertEquals(listOf<Int>(), stored(7))
        assertEquals(4, sent("boadcast_incoming_breaking_news_action").size)
    }

    private fun tabsScreen(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments
            .filterIsInstance<FragmentNavTabs>().single()

    // runs the bar's animations
    private fun animate(done: () -> Boolean) = await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun swipe(view: View, dx: Float) {
        val time = SystemClock.uptimeMillis()
        // One gesture shares a single down time. The finger goes down at x 10, moves halfway and
        // then the full dx, and lifts at 10 + dx, all at y 5.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 10f + dx / 2,
                MotionEvent.ACTION_MOVE to 10f + dx, MotionEvent.ACTION_UP to 10f + dx)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, action, x, 5f, 0))
        }
    }

    @Test
    fun theBarOnTheTabsScreenOpensTheItemHidesAndIsSwipedAway() {
        // A fresh job has to be in place before the activity is built, because the resumed
        // activity polls with whatever job sharedState holds.
        MainActivity.sharedState = BreakingNewsPeriodicJob()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = tabsScreen(main)
        // the resumed screen's own poll shows the bar
        val job = MainActivity.sharedState
        await { sent("boadcast_breaking_news_bar_show_action").isNotEmpty() }
        // The job is stopped once the bar has been announced, so from here on only the explicit
        // poll calls change the feed state.
        job.stop()
        animate { tabs.breakingNewsView.visibility == View.VISIBLE }
        assertEquals("BREAKING: Parliament passes the public transport bill", tabs.breakingNewsDesc.text.toString())
        tabs.breakingNewsView.performClick()
        assertEquals(BreakingNewsDetailActivity::class.java.name, opened().component!!.className)

        // 2502, 90 minutes old, is the latest now: the poll hides the bar
        api.removeItem("breakingNews", 2501)
        poll(job)
        // The last bar broadcast carries the extra, and the bar then animates away.
        assertTrue(sent("boadcast_breaking_news_bar_show_action").last().hasExtra("boadcast_breaking_news_bar_show_action"))
        animate { tabs.breakingNewsView.visibility == View.GONE }

        api.putItem("breakingNews", json("{id:2503,newsId:50006,tabId:201,languageId:2,minutesAgo:1,headline:'Third'}"))
        poll(job)
        animate { tabs.breakingNewsView.visibility == View.VISIBLE && tabs.breakingNewsDesc.text.toString() == "Third" }
        // A swipe the width of the bar dismisses it.
        swipe(tabs.breakingNewsView, tabs.breakingNewsView.width.toFloat())
        animate { tabs.breakingNewsView.visibility == View.GONE }
    }

    @Test
    fun theLiveTabShowsTheBroadcastsAndAnEmptyListSendsTheFinishedBroadcast() {
        val job = BreakingNewsPeriodicJob()
        poll(job)
        assertEquals(listOf(2541), component.liveBroadcastDao().get().getAll().map { it.id })

        val live = host(FragmentNavLiveBroadcast())
        val webView = live.requireView().findViewById<WebView>(R.id.live_broadcast_content_webview)
        // The page is loaded asynchronously, so the test waits for the first loadDataWithBaseURL
        // call before reading its data.
        await { shadowOf(webView).lastLoadDataWithBaseURL != null }
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("/media/live/2541.m3u8") && page.contains("Live: Parliament session"))
        assertEquals(View.VISIBLE, webView.visibility)

        // a video shown fullscreen and closed again: the next update is shown
        shadowOf(webView).webChromeClient!!.onShowCustomView(View(app), WebChromeClient.CustomViewCallback {})
        shadowOf(webView).webChromeClient!!.onHideCustomView()
        api.removeItem("liveBroadcast", 2541)
        poll(job)
        await { !shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Live: Parliament session") }
        // Index 1 is the second live broadcast event, sent by the poll that found the list empty;
        // the first one came from the earlier poll.
        assertEquals("broadcast_finish_event",
            sent("boadcast_incoming_live_broadcast_action")[1].getStringExtra("boadcast_incoming_live_broadcast_action"))
        assertTrue(component.liveBroadcastDao().get().getAll().isEmpty())
    }

    private fun opened(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun eachNotificationActionOpensItsScreen() {
        // Each pair is a viewType and the headline that the row shows.
        val hot = listOf(2 to "News action", 5 to "Infographic action", 4 to "Photo action", 9 to "Share action",
            10 to "Tab action")
        for ((i, item) in hot.withIndex()) {
            // Item i gets id 2560 + i, newsId 50010 + i and link news.example/ followed by its
            // viewType. The infographic at index 1 therefore carries newsId 50011, and the share
            // item's link ends in /9.
            api.putItem("hotNews", json("{id:${2560 + i},newsId:${50010 + i},tabId:202,languageId:2,minutesAgo:${i + 1}," +
                    "viewType:${item.first},headline:'${item.second}',link:'https://news.example/${item.first}'}"))
        }
        poll(BreakingNewsPeriodicJob())
        val list = host(FragmentNavNotifications()).requireView().findViewById<RecyclerView>(R.id.not_list_recycler)

        row(list, "News action").performClick()
        opened().let {
            assertEquals(SingleNewsDetailActivity::class.java.name, it.component!!.className)
            assertEquals(50010, it.getIntExtra("news_item_newsId", -1))
        }
        row(list, "Infographic action").performClick()
        opened().let {
            assertEquals(SingleInfographicActivity::class.java.name, it.component!!.className)
            assertEquals(50011, it.getIntExtra("photo_item_id", -1))
        }
        row(list, "Photo action").performClick()
        assertEquals(PhotoGalleryDetailActivity::class.java.name, opened().component!!.className)
        row(list, "Share action").performClick()
        opened().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals("https://news.example/9",
                it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }
        row(list, "Tab action").performClick()
        // The tab action opens no screen. It sends exactly one main-screen broadcast naming tab
        // 202.
        sent("com.aa.arge.mobile.android.mobile_android.MainActivityAction").single().let {
            assertEquals("broadcast_tab_select", it.getStringExtra("broadcast_mainactivity_events"))
            assertEquals(202, it.getIntExtra("broadcast_tab_select", -1))
        }

        // breaking news: with a body its page opens, without one a dialog shows it
        row(list, "BREAKING: Parliament passes the public transport bill").performClick()
        opened().let {
            assertEquals(BreakingNewsDetailActivity::class.java.name, it.component!!.className)
            val row = component.breakingNewsRepository().getAllByCategory(0).first { it.itemId == 2501 }
            // The detail intent carries the stored row's own id, not the feed's item id 2501.
            assertEquals(row.id, it.getIntExtra("breaking_news_id", -1))
        }
        row(list, "Floods close mountain roads in the north").performClick()
        // The item without a body opens no activity, so the dialog is the only sign of the click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theMainScreenPollsWhileResumedAndStopsWhenStopped() {
        MainActivity.sharedState = BreakingNewsPeriodicJob()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The job is running after setup, because setup resumes the activity, and stopping the
        // activity clears it.
        assertTrue(MainActivity.sharedState.job!!.isActive)
        main.pause().stop()
        assertNull(MainActivity.sharedState.job)
    }
}
