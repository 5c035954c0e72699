package com.aa.arge.mobile.android.mobile_android.breaking

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.breakingnews.BreakingNewsPeriodicJob
import app.content.model.PhotoGallery
import app.network.TabListRequest
import callbacks.ItemsLoadedListener
import com.aa.arge.mobile.android.mobile_android.MainActivity
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.BreakingNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.InfographicDetailActivity
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavNotifications
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavReadingList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.aa.arge.mobile.android.mobile_android.StandInTest

/** Saving to and removing from the reading list, its tab and its badge. */
@RunWith(RobolectricTestRunner::class)
class ReadingListTest : StandInTest() {
    /**
     * Read through the application's instance on every access, so it follows the application
     * Robolectric creates for the running test.
     */
    private val component get() = MobileNewsApplication.instance!!.component

    @Before
    fun english() {
        // Three values go into the app's store under keys 7, 14 and 11 before any request runs.
        // Key 11's value is an HTML template, and its dollar signs are escaped so that ${headline}
        // and ${content} stay literal text in Kotlin.
        component.store.putString(7, "2")
        component.store.putString(14, "token")
        component.store.putString(11, "<html><h1>\${headline}</h1>\${content}</html>")
    }

    @After
    fun restore() = restoreFeed(api)

    // (itemId, type) of each reading-list row
    private fun saved(): List<Pair<Int, Int>> =
        component.dataSource().openHelper.readableDatabase.query("SELECT itemId, type FROM ReadingList").use {
            // generateSequence stops at the first null, which the lambda returns once moveToNext
            // is false, so the list holds every row in cursor order; use closes the cursor after
            // reading.
            generateSequence { if (it.moveToNext()) it.getInt(0) to it.getInt(1) else null }.toList()
        }

    /**
     * single() fails unless category 1 holds exactly one breaking-news row, so each call also
     * checks that the poll stored one hot item.
     */
    private fun hot() = component.breakingNewsRepository().getAllByCategory(1).single()

    /**
     * Each reading-list badge broadcast maps to its boolean extra, which reads false when the
     * extra is missing.
     */
    private fun badgeEvents() = sent("boadcast_reading_list_badge_action").map { it.getBooleanExtra("broadcast_badge_event", false) }

    @Test
    fun theListButtonSavesTheItemOnceFlagsItsSourceAndRemovesIt() {
        // The first poll stores the feed, and row finds its hot item by the title shown in the
        // notifications list.
        poll(BreakingNewsPeriodicJob())
        val list = host(FragmentNavNotifications()).requireView().findViewById<RecyclerView>(R.id.not_list_recycler)
        val button = row(list, "Exports rise 8 percent").findViewById<android.view.View>(R.id.readling_list_btn)

        button.performClick()
        // The click saves in the background, so the test waits until the table holds only the hot
        // item's id with type 1.
        await { saved() == listOf(hot().id to 1) }
        assertTrue(hot().isInReadingList)
        // the breaking-news screen saves the same item again
        component.readingListDao().add(hot())
        // Adding the same item again still leaves one row, so add does not write a second row for
        // an id and type already saved.
        assertEquals(listOf(hot().id to 1), saved())

        // A second click on the same button removes the item. The badge broadcasts then read true
        // for the save and false for the removal, in that order.
        button.performClick()
        await { saved().isEmpty() }
        assertFalse(hot().isInReadingList)
        assertEquals(listOf(true, false), badgeEvents())
    }

    /**
     * Runs the tab list's own request for tabId and kind and returns once its listener has been
     * called; the tests then read the stored items through the DAOs.
     */
    private fun syncTab(tabId: Int, kind: Int) {
        var loaded = false
        TabListRequest(tabId, kind, true, object : ItemsLoadedListener<Any> {
            override fun onItemsLoaded(result: List<Any>) {
                loaded = true
            }
        }).load()
        // The flag may be set from another thread; await runs the main looper between checks.
        await { loaded }
    }

    @Test
    fun removingAnItemFromTheTabLeavesAnotherKindsItemWithTheSameId() {
        // Tab 201 of kind 1 holds news item 2001. A photo gallery saved next also has id 2001, so
        // two reading-list rows share an item id and differ only by type.
        syncTab(201, 1)
        component.readingListDao().insert(component.newsDao().setInReadingList(2001, true)!!)
        component.readingListDao().insert(PhotoGallery(2001, 72001, "Gallery 2001", "link", 1, 1, "photo", true, null))
        val list = host(FragmentNavReadingList()).requireView().findViewById<RecyclerView>(R.id.list_recycler)

        // Clicking the news row's button removes only the news row: (2001, 4) stays, and the news
        // item's flag is cleared.
        row(list, "Parliament passes new public transport bill").findViewById<android.view.View>(R.id.readling_list_btn).performClick()
        await { saved() == listOf(2001 to 4) && !component.newsDao().getById(2001).isInReadingList }
        // The adapter ends with one item, and row then finds it under the gallery's title.
        await { list.adapter!!.itemCount == 1 }
        row(list, "Gallery 2001")
    }

    @Test
    fun theBadgeAppearsOnSaveAndGoesWhenTheTabIsOpened() {
        MainActivity.sharedState = BreakingNewsPeriodicJob()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // updateBadge(true) puts a badge on the reading-list item. Opening that destination
        // removes it, and updateBadge(false) after going back to news keeps it absent.
        main.settings.updateBadge(true)
        await { main.mBinding.navView.getBadge(R.id.navigation_fragment_reading_list) != null }

        main.navController.navigate(R.id.navigation_fragment_reading_list)
        await { main.mBinding.navView.getBadge(R.id.navigation_fragment_reading_list) == null }
        main.navController.navigate(R.id.navigation_fragment_news)
        main.settings.updateBadge(false)
        // Idling runs the looper's pending work, so the assertion sees the effect of
        // updateBadge(false) and not a state from before it ran.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(main.mBinding.navView.getBadge(R.id.navigation_fragment_reading_list))
    }

    @Test
    fun anItemWhoseSourceALaterSyncDeletedStillOpensFromTheReadingList() {
        val job = BreakingNewsPeriodicJob()
        poll(job)
        component.readingListDao().add(component.breakingNewsRepository().getAllByCategory(0).first { it.itemId == 2501 })
        api.removeItem("breakingNews", 2501)
        poll(job)
        assertEquals(listOf(2502), component.breakingNewsRepository().getAllByCategory(0).map { it.itemId })

        val list = host(FragmentNavReadingList()).requireView().findViewById<RecyclerView>(R.id.list_recycler)
        // The saved copy still opens: the click starts BreakingNewsDetailActivity, and the title
        // it shows is the removed item's headline.
        row(list, "BREAKING: Parliament passes the public transport bill").performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BreakingNewsDetailActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(BreakingNewsDetailActivity::class.java, intent).setup()
        await {
            screen.get().findViewById<TextView>(R.id.news_content_title)?.text?.toString() ==
                    "BREAKING: Parliament passes the public transport bill"
        }
        assertNotNull(screen.get())
        // recreated (a rotation), it shows the one article
        screen.recreate()
        // After recreate, the fragment manager holds exactly one fragment, so restoring the state
        // adds no second article.
        assertEquals(1, screen.get().supportFragmentManager.fragments.size)
    }

    @Test
    fun anInfographicThatIsNotTheNewestOpensAsItselfFromTheReadingList() {
        // Tab 203 of kind 2 loads the infographics. Item 2102 is flagged, and the updated row that
        // setInReadingList returns is inserted into the reading list.
        syncTab(203, 2)
        component.readingListDao().insert(component.infographicDao().setInReadingList(2102, true))
        val list = host(FragmentNavReadingList()).requireView().findViewById<RecyclerView>(R.id.list_recycler)
        // The click starts InfographicDetailActivity with an intent, which is then replayed in a
        // built activity.
        row(list, "How the new tram lines run").performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(InfographicDetailActivity::class.java, intent).setup().get()
        // the pager holds every infographic, newest first: the tram lines are its second page
        await { screen.infographic?.id == 2102 && screen.mBinding.pager.currentItem == 1 }
    }
}
