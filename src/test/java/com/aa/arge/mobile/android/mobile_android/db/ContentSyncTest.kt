/*
 * Tests of the sync routines that turn server items, built with the shared item helpers, into
 * database rows for news, breaking news, photo galleries, infographics and video galleries. Most
 * tests sync a first batch and check its order and latest date. They then flag an item for the
 * reading list and sync a second batch, which shows whether an update replaces a row, whether the
 * flag survives and whether deleted items go. One test observes a LiveData through observed(),
 * which replaces the architecture task executor. The @After step puts the default executor back so
 * that no later test inherits it.
 */
package com.aa.arge.mobile.android.mobile_android.db

import android.content.Context
import app.news.type.NewsType
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {

    // LiveData runs on the test thread in these tests only
    @After
    fun restoreExecutor() = androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun newsAreSyncedPerTab() {
        // newsItem defaults to tab 10 and update date 100, and its news id is the item id plus
        // 1000.
        val news = component.getArticleSync()
        // Items 1 to 3 name tab 10 and item 4 names tab 11; the call passes tab 10 with refresh
        // false, and item 4 is still stored under its own tab 11.
        news.syncArticles(listOf(newsItem(1, order = 2), newsItem(2, order = 1), newsItem(3, update = 300), newsItem(4, tabId = 11)), false, 10)
        // Sorted because this check covers membership only, not order.
        assertEquals(listOf(1, 2, 3), news.getIdsByGroup(10).sorted())
        // The latest date is the largest update date in tab 10: item 3's 300 against 100 for the
        // others.
        assertEquals(300L, news.getLatestDate(10))
        // The expected order 1003, 1002, 1001 matches items 3, 2 and 1, whose newsOrder values are
        // 0, 1 and 2.
        assertEquals(listOf(1003, 1002, 1001), component.newsDao().getIds(10))
        // getNewsByTabAndId is called with news id 1002 and returns the row of item 2.
        assertEquals(2, component.getNewsDao().getNewsByTabAndId(10, 1002).id)
        assertEquals(4, component.getNewsDao().getNewsById(1004).id)

        // a newer update date replaces the row (keeping its reading-list flag), an older one is ignored, deleted goes
        news.setInReadingList(1, true)
        // Item 1 arrives with update date 200, newer than the stored 100, so it replaces its row.
        // Item 2 arrives with the stored date 100, so its new title is not stored. Item 3 is
        // flagged deleted and is removed.
        news.syncArticles(listOf(newsItem(1, update = 200, title = "changed"), newsItem(2, title = "same date"), newsItem(3, deleted = true)), false, 10)
        val changed = news.getById(1)
        assertEquals("changed", changed.title)
        assertTrue(changed.isInReadingList)
        assertEquals("news 2", news.getById(2).title)
        assertNull(news.getById(3))

        // a refresh keeps only the tab's listed items, and their flags; an item flagged deleted is not stored again
        news.syncArticles(listOf(newsItem(1, update = 200), newsItem(3, deleted = true)), true, 10)
        assertEquals(listOf(1), news.getIdsByGroup(10))
        assertTrue(news.getById(1).isInReadingList)
        assertEquals("http://img/n1.jpg?home", news.getById(1).mediaLink)
        // Refreshing tab 10 leaves tab 11's item 4 untouched.
        assertEquals(listOf(4), news.getIdsByGroup(11))
    }

    @Test
    fun breakingNewsAreSyncedPerCategory() {
        val app = MobileNewsApplication.instance!!
        // key_3 gets a default image link, and the stored row of an item sent with an empty media
        // link ends up with it.
        app.getSharedPreferences(PreferenceStore.FILE_NAME, Context.MODE_PRIVATE).edit().putString("key_3", "http://img/default.jpg").commit()
        val breaking = component.breakingNewsRepository()
        // The observed list covers both the breaking and the hot sync that follow.
        val notifications = breaking.observeByIds(listOf(0, 1)).observed()
        breaking.syncBreakingNews(NewsType.BREAKING_NEWS, listOf(generalItem(1, update = 100), generalItem(2, update = 200)))
        breaking.syncBreakingNews(NewsType.HOT_NEWS, listOf(generalItem(3, update = 150)))
        // The order 2, 3, 1 follows the update dates 200, 150 and 100 across both categories,
        // newest first.
        assertEquals(listOf(2, 3, 1), notifications.value!!.map { it.itemId })
        assertEquals(2, breaking.getLatest().itemId)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "boadcast_incoming_breaking_news_action" })

        // stale rows go, newer rows are updated, older ones are not; the other category stays
        breaking.syncBreakingNews(NewsType.BREAKING_NEWS, listOf(generalItem(2, update = 300, title = "changed"), generalItem(4, update = 50, mediaLink = "")))
        breaking.syncBreakingNews(NewsType.BREAKING_NEWS, listOf(generalItem(2, update = 250, title = "older"), generalItem(4, update = 50, mediaLink = "")))
        val rows = breaking.getAllByCategory(0)
        assertEquals(listOf(2, 4), rows.map { it.itemId })
        assertEquals("changed", rows[0].title)
        assertEquals("http://img/default.jpg", rows[1].mediaLink)
        // getByItemId is called with the row's own id and returns the same row.
        assertEquals(rows[0], component.getBreakingNewsRepository().getByItemId(rows[0].id))
        assertEquals(listOf(3), breaking.getAllByCategory(1).map { it.itemId })

        // an empty list empties the category
        breaking.syncBreakingNews(NewsType.HOT_NEWS, emptyList())
        // After the empty hot sync, the observed list holds only the breaking items 2 and 4.
        assertEquals(listOf(2, 4), notifications.value!!.map { it.itemId })
    }

    @Test
    fun photoGalleriesAreStoredWithTheirPhotos() {
        val galleries = component.getPhotoGalleryRepository()
        // Gallery 1 has photos 11 and 12, while gallery 2 takes the default single photo 20.
        galleries.syncGalleries(listOf(galleryItem(1, update = 100, photos = listOf(11, 12)), galleryItem(2, update = 200)))
        assertEquals(listOf(2, 1), component.photoGalleryRepository().getAll().map { it.id })
        assertEquals(200L, galleries.getLatestDate())
        assertEquals(listOf(11, 12), component.galleryPhotoDao.get().getPhotos(1).map { it.id })
        // 501 is gallery 1's id plus 500, the third value galleryItem passes, and getByPhotoId
        // finds gallery 1 by it.
        assertEquals(1, component.photoGalleryDao().getByPhotoId(501).id)

        galleries.setInReadingList(1, true)
        galleries.syncGalleries(listOf(galleryItem(1, update = 300, title = "changed", photos = listOf(13)), galleryItem(2, deleted = true)))
        val changed = component.photoGalleryDao().getById(1)
        assertEquals("changed", changed.headline)
        assertTrue(changed.isInReadingList)
        // any only shows that photo 13 was stored, not whether photos 11 and 12 remain.
        assertTrue(component.photoDaoProvider.get().findByGalleryId(1).any { it.id == 13 })
        assertEquals(listOf(1), galleries.getAllIds())
    }

    @Test
    fun infographicsAreSyncedWithTheirLatestDate() {
        val infographics = component.getInfographicRepository()
        infographics.syncItems(listOf(infographicItem(1, created = 100), infographicItem(2, created = 200)))
        assertEquals(listOf(2, 1), component.infographicDao().getAllIds())
        assertEquals(200L, infographics.getLatestDate())

        infographics.setInReadingList(1, true)
        // Item 1 comes back with the stored created date 100, yet its new title is stored. Item 2
        // is deleted.
        infographics.syncItems(listOf(infographicItem(1, title = "changed"), infographicItem(2, deleted = true)))
        val changed = component.infographicRepository().getInfographicById(1)
        assertEquals("changed", changed.title)
        assertTrue(changed.isInReadingList)
        assertEquals(listOf(1), infographics.getAll().map { it.id })
    }

    @Test
    fun videoGalleriesAreSyncedWithTheirLatestDate() {
        val videos = component.getGalleryItemDao()
        videos.syncWithGallery(listOf(videoItem(1, update = 100), videoItem(2, update = 200)))
        assertEquals(listOf(2, 1), videos.getItemIds())
        assertEquals(200L, videos.getLatestDate())

        // The flag is set through the video gallery DAO directly before the second sync.
        component.videoGalleryDao().updateReadingList(1, true)
        videos.syncWithGallery(listOf(videoItem(1, update = 300, title = "changed"), videoItem(2, deleted = true)))
        val changed = component.videoGalleryDao().getById(1)
        assertEquals("changed", changed.title)
        assertTrue(changed.isInReadingList)
        assertEquals(listOf(1), component.galleryItemDao().getAll().map { it.id })
    }
}
