/*
 * A single test of the reading list across five content kinds. A news item, photo gallery, video
 * gallery and infographic, each with id 1, plus breaking item 7, are stored and then flagged and
 * added through different accessors. The observed list is checked for types and ids, and each row
 * is followed back to its item. Removals by item id and type then take out the news, video and
 * breaking rows while the gallery and infographic rows stay.
 */
package com.aa.arge.mobile.android.mobile_android.db

import app.news.type.NewsType
import app.util.Checks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadingListTest {

    // LiveData runs on the test thread in these tests only
    @After
    fun restoreExecutor() = androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun eachContentTypeIsAddedAndRemovedWithItsFlag() {
        // one item of each kind, all with id 1, as the detail screens and list holders add them
        component.getArticleSync().syncArticles(listOf(newsItem(1)), false, 10)
        component.getPhotoGalleryRepository().syncGalleries(listOf(galleryItem(1)))
        component.getGalleryItemDao().syncWithGallery(listOf(videoItem(1)))
        component.getInfographicRepository().syncItems(listOf(infographicItem(1)))
        component.breakingNewsRepository().syncBreakingNews(NewsType.BREAKING_NEWS, listOf(generalItem(7)))
        // The observed value is refreshed inside each reading-list write below.
        val list = component.readingListDao().observeItems().observed()

        // setInReadingList returns the updated row, and insertNews saves that row.
        component.getReadingListDao().insertNews(component.getArticleSync().setInReadingList(1, true))
        component.readingListDao.insert(component.photoGalleryDao.setInReadingList(1, true))
        component.readingListRepository().addVideoGallery(component.galleryItemDao().setInReadingList(1, true))
        component.getReadingListDao().insertInfographic(component.getInfographicRepository().setInReadingList(1, true))
        val breaking = component.breakingNewsRepository().getLatest()
        breaking.isInReadingList = true
        component.breakingNewsRepository.update(breaking)
        component.getReadingListRepository().add(breaking)
        // The list is newest first: breaking (0) was added last and news first. The removals below
        // show that news is type 3, photo gallery 4, video 5 and infographic 6.
        assertEquals(listOf(0, 6, 5, 4, 3), list.value!!.map { it.type })
        // The breaking row holds the breaking row's own id, and the others hold item id 1.
        assertEquals(listOf(breaking.id, 1, 1, 1, 1), list.value!!.map { it.itemId })

        // each row leads back to its item
        val rows = list.value!!.associateBy { it.type }
        // getItemById takes the reading-list row's id, and readingListToNews turns that row into a
        // News equal to the stored article.
        val article = Checks().readingListToNews(component.getFeedItemRepository().getItemById(rows.getValue(3).id))
        assertEquals(component.newsDao().getById(1), article)
        assertEquals(component.photoGalleryDao().getById(1), component.readingListDao().getByReadingListId(rows.getValue(4).id))
        assertEquals("breaking 7", component.getFeedItemRepository().toBreakingNews(rows.getValue(0).id).title)

        // removing keys on the type: the news row goes, the other rows with item id 1 stay
        component.getArticleSync().setInReadingList(1, false)
        component.getReadingListDao().delete(1, 3)
        component.readingListRepository().removeFromReadingList(1, 5)
        component.galleryItemDao().setInReadingList(1, false)
        component.getReadingListRepository().remove(breaking.id, breaking.type)
        assertEquals(listOf(6, 4), list.value!!.map { it.type })
        assertFalse(component.newsDao().getById(1).isInReadingList)
        assertFalse(component.videoGalleryDao().getById(1).isInReadingList)
        assertTrue(component.photoGalleryDao().getById(1).isInReadingList)
        assertTrue(component.infographicDao().getById(1).isInReadingList)
    }
}
