package com.aa.arge.mobile.android.mobile_android.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.media2.common.UriMediaItem
import app.content.model.News
import app.news.InfographicDetailFragment
import app.network.TabListRequest
import callbacks.ItemsLoadedListener
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.InfographicDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.NewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.PhotoGalleryDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleInfographicActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.VideoActivity
import com.aa.arge.mobile.android.mobile_android.activities.VideoActivityN
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity
import com.aa.arge.mobile.android.mobile_android.fragments.DetailFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.ReadingListManager
import com.aa.arge.mobile.android.mobile_android.StandInTest

/** Detail screens: article (pager and single), photo gallery, infographic (pager and single), video, the two players. */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest : StandInTest() {

    private val component get() = MobileNewsApplication.instance!!.component

    @Before
    fun englishWithTemplate() {
        component.store.putString(7, "2")
        component.store.putString(14, "token")
        // Key 11 holds the page template with direction, headline and content placeholders, and
        // shownArticle looks for the filled <h1> headline and the body in the loaded page.
        component.store.putString(11, "<html dir='\${direction}'><h1>\${headline}</h1>\${content}</html>")
    }

    // answers come on OkHttp's and the IO threads; the main looper (and its layout frames) is run between the checks
    private fun await(done: () -> Boolean) {
        // idleFor moves the looper clock on 20 ms, so delayed posts and layout frames also run.
        // 400 rounds with 20 ms sleeps wait about 8 s before the last assertion.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        // The last check repeats done(), so a condition that never holds fails the test.
        assertTrue(done())
    }

    // the tab list's own sync stores the tab's items
    private fun syncTab(tabId: Int, tabType: Int) {
        var loaded = false
        TabListRequest(tabId, tabType, true, object : ItemsLoadedListener<Any> {
            override fun onItemsLoaded(result: List<Any>) {
                loaded = true
            }
        }).load()
        await { loaded }
    }

    /**
     * The reified type supplies the activity class. Extras must be Int or String, since any other
     * value fails the String cast. setup runs the activity through create, start and resume.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Any>, data: Uri? = null): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java).setData(data)
        for ((key, value) in extras) {
            if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * Takes the first DetailFragment for newsId, or any when it is null, and returns null until
     * its newsItem is loaded, so await keeps polling while an article is still being fetched.
     */
    private fun article(activity: FragmentActivity, newsId: Int? = null): DetailFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DetailFragment>()
            .firstOrNull { newsId == null || it.newsId == newsId }?.takeIf { it.newsItem != null }

    private fun shownArticle(activity: FragmentActivity, newsId: Int? = null): News {
        await { article(activity, newsId) != null }
        val fragment = article(activity, newsId)!!
        val view = fragment.requireView()
        assertEquals(fragment.newsItem!!.title, view.findViewById<TextView>(R.id.news_content_title).text.toString())
        // The WebView shadow records the HTML last passed to loadDataWithBaseURL.
        val page = shadowOf(fragment.webView).lastLoadDataWithBaseURL.data
        // The page is the assertion message, so a failure prints the HTML.
        assertTrue(page, page.contains("<h1>${fragment.newsItem!!.title}</h1>") && page.contains(fragment.newsItem!!.body))
        return fragment.newsItem!!
    }

    @Test
    fun theArticlePagerShowsTheTabsNewsSwipesToTheNextAndClosesWhenDragged() {
        syncTab(201, 1)
        val ids = component.newsDao().getIds(201)
        // Tab 201 holds four news ids, and the pager is opened at position 0 on item 2001.
        assertEquals(4, ids.size)
        val activity = open<NewsDetailActivity>("tab_id" to 201, "item_position" to 0, "item_id" to 2001)
        assertEquals(ids[0], shownArticle(activity, ids[0]).newsId)

        // Moving the pager to 1 brings up the fragment of the second id, whose title must match
        // the stored article.
        activity.mBinding.pager.currentItem = 1
        assertEquals(component.newsDao().getNewsById(ids[1]).title, shownArticle(activity, ids[1]).title)

        // Calling the drag-dismiss listener directly finishes the activity.
        activity.mBinding.haulerContainer.onDragDismissedListener!!.invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSingleArticleOpensFromEachExtraStoredOrFetched() {
        syncTab(201, 1)
        // news_item_newsId 50001 is stored by the tab sync and shown from the database.
        assertEquals("Parliament passes new public transport bill",
            shownArticle(open<SingleNewsDetailActivity>("news_item_newsId" to 50001)).title)
        // not stored: the other tab's article comes from the server, by link or by String extra
        assertEquals(50005, shownArticle(open<SingleNewsDetailActivity>(data = Uri.parse("aa://news?newsId=50005"))).newsId)
        assertEquals(50005, shownArticle(open<SingleNewsDetailActivity>("newsId" to "50005")).newsId)

        component.readingListDao().insert(component.newsDao().getNewsById(50002))
        // reading_list_id 1 refers to the row just inserted, the only reading-list row in this
        // test's database.
        assertEquals(50002, shownArticle(open<SingleNewsDetailActivity>("reading_list_id" to 1)).newsId)
    }

    @Test
    fun theArticleMenuSharesAndPrintsThePage() {
        val activity = open<SingleNewsDetailActivity>("news_item_newsId" to 50005)
        val news = shownArticle(activity)
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share))
        // The share chooser carries the send intent under EXTRA_INTENT, and that intent's text is
        // the article's share link.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(news.shareLink, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // the host has no print service: the page goes to the print manager without failing
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_font_size))
    }

    @Test
    fun theArticleImageOpensItsGalleryAndTheVideoIconItsVideo() {
        val withGallery = open<SingleNewsDetailActivity>("news_item_newsId" to 50002)
        shownArticle(withGallery)
        // Article 50002's main image starts the photo gallery screen with photo_item_id 2201.
        article(withGallery)!!.requireView().findViewById<View>(R.id.card_main_image).performClick()
        val gallery = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhotoGalleryDetailActivity::class.java.name, gallery.component!!.className)
        assertEquals(2201, gallery.getIntExtra("photo_item_id", -1))

        val withVideo = open<SingleNewsDetailActivity>("news_item_newsId" to 50004)
        shownArticle(withVideo)
        // Article 50004 shows its video icon, and clicking it starts VideoDetailActivity with
        // video_gallery_id 2301.
        val videoIcon = article(withVideo)!!.requireView().findViewById<View>(R.id.card_news_videog)
        assertEquals(View.VISIBLE, videoIcon.visibility)
        videoIcon.performClick()
        val video = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, video.component!!.className)
        assertEquals(2301, video.getIntExtra("video_gallery_id", -1))
    }

    @Test
    fun anArticleTheServerDoesNotKnowShowsTheErrorMessage() {
        val activity = open<SingleNewsDetailActivity>("news_item_newsId" to 99999)
        await {
            // The view is looked up with ?., since it may not exist until the screen has laid out.
            activity.findViewById<View>(R.id.empty_news_view)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun theSignLanguageVideoOpensInAFloatingPlayerAndCloses() {
        val news = JsonParser.parseString("{id:2090,newsId:50090,tabId:201,languageId:2,headline:'Signed news',"
                + "spot:'s',content:'<p>c</p>',contentSignLanguageVideo:'${api.baseUrl()}/media/sign.mp4'}").asJsonObject
        api.putItem("news", news)
        val activity = open<SingleNewsDetailActivity>("news_item_newsId" to 50090)
        shownArticle(activity)
        val fragment = article(activity)!!
        fragment.requireView().findViewById<View>(R.id.card_sign_language).performClick()
        // The popup exists only after the sign-language card is clicked.
        val popup = fragment.signLanguagePopup!!
        assertTrue(popup.popupWindow.isShowing)
        assertEquals("${api.baseUrl()}/media/sign.mp4", popup.videoUrl)

        popup.popupView.findViewById<View>(R.id.video_close_btn).performClick()
        assertTrue(!popup.popupWindow.isShowing)
        api.removeItem("news", 2090)
    }

    /**
     * The view stays null until the pager has added its first page.
     */
    private fun photoPage(activity: PhotoGalleryDetailActivity): View? =
        activity.supportFragmentManager.fragments.firstOrNull()?.view

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    // two fingers put on the middle of the view and spread apart
    private fun pinch(view: View) {
        val time = SystemClock.uptimeMillis()
        val pointers = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        // Pointer 0 sits at the centre minus spread and pointer 1 at the centre plus spread, so
        // the fingers are 2 × spread apart: 40 px at the down events, then 200, 240 and 300 px.
        // Both coordinates are always built, and obtain uses the first count of them.
        fun touch(action: Int, count: Int, spread: Float) = view.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
            count, pointers, Array(2) { MotionEvent.PointerCoords().apply { x = view.width / 2f + (it * 2 - 1) * spread; y = view.height / 2f } },
            0, 0, 1f, 1f, 0, 0, 0, 0))
        touch(MotionEvent.ACTION_DOWN, 1, 20f)
        // The second finger's down event carries pointer index 1 in the action's index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 20f)
        for (spread in listOf(100f, 120f, 150f)) touch(MotionEvent.ACTION_MOVE, 2, spread)
    }

    @Test
    fun thePhotoGalleryOpensFromEachExtraAndItsDescriptionHides() {
        syncTab(204, 3)
        val stored = open<PhotoGalleryDetailActivity>("item_id" to 2201)
        await { photoPage(stored) != null }
        // Gallery 2201 has three photos, and the first page counts "1 / 3".
        assertEquals(3, stored.mBinding.pager.adapter!!.itemCount)
        val page = photoPage(stored)!!
        assertEquals("1 / 3", page.text(R.id.single_photo_page_count))
        assertEquals("Dancers open the festival.", page.text(R.id.single_photo_description))
        page.findViewById<View>(R.id.hide_description).performClick()
        assertEquals(View.GONE, page.findViewById<View>(R.id.single_photo_description).visibility)
        pinch(page)
        // The spreading pinch must leave the image scaled above 1.
        assertTrue(page.findViewById<View>(R.id.single_photo_image_view).scaleX > 1f)

        component.readingListDao().insert(component.photoGalleryDao().getById(2201)!!)
        val fromList = open<PhotoGalleryDetailActivity>("reading_list_id" to 1)
        // Opened by reading-list id 1, the same stored gallery again fills three pages.
        await { fromList.mBinding.pager.adapter?.itemCount == 3 }

        // a gallery of another language is not stored: it comes from the server
        val fetched = open<PhotoGalleryDetailActivity>("photo_item_id" to 3201)
        await { photoPage(fetched) != null }
        assertEquals("1 / 2", photoPage(fetched)!!.text(R.id.single_photo_page_count))

        val unknown = open<PhotoGalleryDetailActivity>("photo_item_id" to 99999)
        // An unknown gallery leaves the pager with an adapter of zero items.
        await { unknown.mBinding.pager.adapter?.itemCount == 0 }
    }

    /**
     * Finds the infographic fragment by its photo_item_position argument and returns null while
     * the description is empty, so await waits for the text and not just the fragment.
     */
    private fun infographicText(activity: FragmentActivity, position: Int): String? =
        activity.supportFragmentManager.fragments.filterIsInstance<InfographicDetailFragment>()
            .firstOrNull { it.requireArguments().getInt("photo_item_position") == position }
            ?.binding?.singlePhotoDescription?.text?.toString()?.takeIf { it.isNotEmpty() }

    @Test
    fun theInfographicPagerAndTheSingleInfographicShowTheirItem() {
        syncTab(203, 2)
        val ids = component.infographicDao().getAllIds()
        val pager = open<InfographicDetailActivity>("tab_id" to 203, "item_position" to 1, "item_id" to ids[1])
        await { infographicText(pager, 1) != null }
        assertEquals(ids.size, pager.mBinding.pager.adapter!!.itemCount)
        // The pager opens at position 1 on ids[1], and that page shows ids[1]'s stored
        // description.
        assertEquals(component.infographicDao().getById(ids[1]).description, infographicText(pager, 1))

        // Infographic 3101 is not stored and is fetched from the server, and it appears as a
        // single page counted "1 / 1".
        val fetched = open<SingleInfographicActivity>("photo_item_id" to 3101)
        await { infographicText(fetched, 0) != null }
        assertEquals(93101, ReadingListManager.currentId)
        assertEquals("1 / 1", fetched.findViewById<TextView>(R.id.single_photo_page_count).text.toString())

        val unknown = open<SingleInfographicActivity>("photo_item_id" to 99999)
        // One idle pass, after which an unknown infographic still shows no description.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, infographicText(unknown, 0))
    }

    private fun played(activity: VideoDetailActivity): String? {
        if (activity.isFinishing || activity.videoItem == null) return null
        // The player's current item is read as a media2 UriMediaItem, and its URI is the played
        // video's address.
        return (activity.mMediaPlayer.currentMediaItem as UriMediaItem?)?.uri?.toString()
    }

    @Test
    fun theVideoScreenPlaysTheStoredTheFetchedOrTheListedGallery() {
        syncTab(205, 4)
        val stored = open<VideoDetailActivity>("item_id" to 2301)
        await { played(stored) != null }
        assertEquals("${api.baseUrl()}/media/video/2301.mp4", played(stored))

        val fetched = open<VideoDetailActivity>("video_gallery_id" to 3301)
        await { played(fetched) != null }
        assertEquals(3301, fetched.videoItem!!.id)

        component.readingListDao().insert(component.videoGalleryDao().getById(2302)!!)
        val fromList = open<VideoDetailActivity>("reading_list_id" to 1)
        await { played(fromList) != null }
        assertEquals(2302, fromList.videoItem!!.id)

        val unknown = open<VideoDetailActivity>("video_gallery_id" to 99999)
        // An unknown video gallery finishes the screen.
        await { unknown.isFinishing }
    }

    @Test
    fun theVideoScreensToolbarMenuSavesToTheReadingListAndShares() {
        syncTab(205, 4)
        val activity = open<VideoDetailActivity>("item_id" to 2301)
        await { played(activity) != null }
        val menu = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.action_save).isVisible)
        // performIdentifierAction runs the toolbar menu's save action just as a tap does.
        assertTrue(menu.performIdentifierAction(R.id.action_save, 0))
        // the icon follows the reading-list state
        await { shadowOf(menu.findItem(R.id.action_save).icon).createdFromResId == R.drawable.reading_list_selected }
        assertTrue(component.videoGalleryDao().getById(2301)!!.isInReadingList)
        // The reading-list row 1 takes the video's title, and after the second tap it is gone.
        assertEquals(activity.videoItem!!.title, component.readingListDao().getItemById(1).title)
        // a second tap removes it again
        assertTrue(menu.performIdentifierAction(R.id.action_save, 0))
        await { shadowOf(menu.findItem(R.id.action_save).icon).createdFromResId == R.drawable.reading_list_white }
        assertEquals(null, component.readingListDao().getItemById(1))

        assertTrue(menu.performIdentifierAction(R.id.action_share, 0))
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(activity.videoItem!!.shareLink, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theTwoPlayerScreensOpenWithTheirMediaItem() {
        val url = "${api.baseUrl()}/media/video/2301.mp4"
        for (type in listOf(VideoActivity::class.java, VideoActivityN::class.java)) {
            val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("video_url", url)
            // Only create and start run here, so the later resume is what starts playback.
            val screen = Robolectric.buildActivity(type, intent).create().start()
            // The screen's content view holds a PlayerView as its first child.
            val view = (screen.get().findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as PlayerView
            val player = view.player!!
            assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())
            // one player, playing from the start until the screen stops, which releases it
            screen.resume()
            // After resume, the view keeps the same player, set to play and out of the idle state.
            assertTrue(view.player === player && player.playWhenReady && player.playbackState != Player.STATE_IDLE)
            screen.pause().stop()
            // Pausing and stopping the screen returns the player to STATE_IDLE.
            assertEquals(Player.STATE_IDLE, player.playbackState)
        }
    }
}
