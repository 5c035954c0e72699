/*
 * Drives the app's request classes end to end under Robolectric against the HTTP API started in
 * startApi, then checks what lands in the Room database and the preference store. The API's base
 * URL reaches the app through the news.api.base property, which the component's HTTP client reads
 * when it is built. Callback-based requests become blocking calls by completing a
 * CompletableFuture and waiting at most ten seconds, so a request that never reports fails the
 * test with a timeout. Each test signs in first, then edits the API's items or makes it fail.
 */
package app.network

import app.news.list.OnItemClickListener
import app.news2.GeneralNewsItem
import callbacks.ItemsLoadedListener
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.google.gson.JsonObject
import di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.NewsApiStandIn
import types.SearchMenuType
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit.SECONDS

/** The app's requests through its own classes and database, against the stand-in of the news API (fresh per test). */
@RunWith(RobolectricTestRunner::class)
class NewsApiTest {

    companion object {
        lateinit var api: NewsApiStandIn

        @JvmStatic
        @BeforeClass
        fun startApi() {
            // Sets the property the component reads for its client's base URL.
            api = NewsApiStandIn.start()
            System.setProperty(AppComponent.API_BASE, api.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopApi() {
            api.stop()
            System.clearProperty(AppComponent.API_BASE)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MobileNewsApplication
    private val component get() = app.getComponent()

    @After
    fun restartApi() {
        // Stopping and starting the API after each test keeps edits from putItem, removeItem and
        // setFailing out of the next one.
        stopApi()
        startApi()
    }

    private fun signIn() {
        // Key 14 gets a token, and key 7, stored as key_application_language_id, gets the language
        // id 2 that item() also uses.
        component.newsRepository().putString(14, "fcm-token")
        component.newsRepository().putString(7, "2")
    }

    private fun init(languageId: Int): Boolean {
        val result = CompletableFuture<Boolean>()
        // runBlocking waits for requestInit; the callback's boolean is then read from the future,
        // with a ten-second limit.
        runBlocking { InitializationAsyncService(app, languageId) { result.complete(it) }.requestInit() }
        return result.get(10, SECONDS)
    }

    private fun sync(tabId: Int, kind: Int) {
        val done = CompletableFuture<Boolean>()
        // load() reports through the listener; the value passed is ignored, and only the call
        // itself is awaited.
        TabListRequest(tabId, kind, false, ItemsLoadedListener<Any> { done.complete(true) }).load()
        done.get(10, SECONDS)
    }

    private fun tabIds(languageId: Int) = component.tabDao.get().getTabs(languageId).map { it.id }

    private fun item(id: Int, tabId: Int, text: String) = JsonObject().apply {
        // Sets both id and newsId, and both headline and title, to the same values, so each of the
        // four kinds finds the fields it reads.
        addProperty("id", id); addProperty("newsId", id); addProperty("tabId", tabId); addProperty("languageId", 2)
        addProperty("headline", text); addProperty("title", text)
    }

    @Test
    fun initStoresTheLanguagesTabsTemplatePeriodAndImages() {
        signIn()
        val prefs = component.newsRepository()
        // Key 10 is set true first, so the assertion below shows that init wrote false to it.
        prefs.putBoolean(10, true)
        assertTrue(init(2))
        // Only the language asked for gets tabs: language 2 has five and language 1 none.
        assertEquals(listOf(201, 202, 203, 204, 205), tabIds(2))
        assertEquals(emptyList<Int>(), tabIds(1))
        assertTrue(prefs.getString(11).contains("\${headline}"))
        assertEquals(10, prefs.getInt(5, 0))
        assertEquals(api.baseUrl() + "/media/breaking.jpg", prefs.getString(3))
        assertEquals(api.baseUrl() + "/media/urgent.jpg", prefs.getString(4))
        assertFalse(prefs.getBoolean(10, true))
        // without a push token the same answer is reported as a failure
        prefs.putString(14, "")
        assertFalse(init(2))
    }

    @Test
    fun tabSyncStoresNewUpdatesChangedAndRemovesDeletedItemsOfEachKind() {
        signIn()
        val kinds = listOf("news", "infographic", "photoGallery", "videoGallery")
        val tabs = listOf(201, 203, 204, 205)
        val ids = listOf(listOf(2001, 2002, 2003, 2004), listOf(2101, 2102), listOf(2201, 2202), listOf(2301, 2302))
        val stored = listOf(
            { component.getArticleSync().getIdsByTabId(201).sorted() to component.getArticleSync().getById(2001)?.title },
            { component.getInfographicRepository().getAllIds().sorted() to component.getInfographicRepository().getById(2101)?.title },
            { component.getPhotoGalleryRepository().getAllIds().sorted() to component.getPhotoGalleryRepository().findById(2201)?.headline },
            { component.getGalleryItemDao().getItemIds().sorted() to component.getGalleryItemDao().getItemById(2301)?.title })
        for (k in 0..3) {
            // k + 1 is the kind passed to TabListRequest, in the order of kinds: 1 for news up to
            // 4 for videoGallery.
            sync(tabs[k], k + 1)
            assertEquals(ids[k], stored[k]().first)
            api.putItem(kinds[k], item(ids[k][0], tabs[k], "Changed"))
            api.removeItem(kinds[k], ids[k][1])
            api.putItem(kinds[k], item(ids[k][0] + 50, tabs[k], "New"))
            sync(tabs[k], k + 1)
            // For news this expects [2001, 2003, 2004, 2051]: 2002 removed, 2051 added, and the
            // list sorted by the lambda in stored.
            assertEquals(ids[k] - ids[k][1] + (ids[k][0] + 50), stored[k]().first)
            // Item ids[k][0] was overwritten with the text Changed, so its stored title or
            // headline shows the update.
            assertEquals("Changed", stored[k]().second)
        }
    }

    @Test
    fun searchReturnsMatchesOfTheAskedKindOnly() {
        signIn()
        fun search(type: SearchMenuType): List<GeneralNewsItem> {
            val found = CompletableFuture<List<Any>>()
            SearchSession("canyon", type, object : OnItemClickListener {
                override fun onSearchResults(items: List<Any>, type: SearchMenuType) {
                    found.complete(items)
                }
            }).search()
            return found.get(10, SECONDS).map { it as GeneralNewsItem }
        }
        // Only items matching canyon of the asked kind come back; a kind with no match gives an
        // empty list.
        assertEquals(listOf(50004), search(SearchMenuType.NEWS).map { it.newsId })
        assertEquals(listOf(2301), search(SearchMenuType.VIDEO).map { it.id })
        assertEquals(emptyList<Int>(), search(SearchMenuType.PHOTO).map { it.id })
    }

    @Test
    fun singleItemRequestsReturnThatItem() = runBlocking {
        signIn()
        val gallery = SinglePhotoGalleryService().loadSinglePhotoGallery(2201)!!
        assertEquals(listOf(22011, 22012, 22013), gallery.images.map { it.photoId })
        assertEquals("Cup final highlights", SingleVideoGalleryService().loadSingleVideoGallery(2302)!!.title)
        assertEquals("How the new tram lines run", SingleInfographicService().loadSingleInfographic(2102)!!.title)
        // An id the API does not know yields null.
        assertNull(SinglePhotoGalleryService().loadSinglePhotoGallery(9999))
    }

    @Test
    fun failedRequestsLeaveTheStoredDataAndReportAsTheCodeDoes() = runBlocking {
        signIn()
        assertTrue(init(2))
        sync(203, 2)
        // From here every request fails; the data stored by the two calls above must survive.
        api.setFailing(true)
        // init reports whether tabs of that language are stored
        assertTrue(init(2))
        assertFalse(init(1))
        assertEquals(listOf(201, 202, 203, 204, 205), tabIds(2))
        sync(203, 2)
        // The failed sync keeps the two infographics stored before.
        assertEquals(listOf(2101, 2102), component.getInfographicRepository().getAllIds().sorted())
        assertNull(SingleVideoGalleryService().loadSingleVideoGallery(2301))
    }
}
