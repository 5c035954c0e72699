/*
 * Tests of DAO behaviour below the sync layer. They cover tabs replaced per language, languages
 * stored and looked up by code, and live broadcasts observed while rows change. A last test checks
 * that clearAllTables empties each of ten tables. Writes often go through one accessor on the
 * component and reads through another, so the assertions also show that both reach the same table.
 */
package com.aa.arge.mobile.android.mobile_android.db

import app.content.model.Language
import app.content.model.LiveBroadcast
import app.content.model.Tab
import app.data.dao.LanguageDaoImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    // LiveData runs on the test thread in these tests only
    @After
    fun restoreExecutor() = androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun tabsAreReplacedPerLanguage() {
        val tabs = component.tabDao.get()
        // Language 2 gets tabs 1 and 2 with orders 2 and 1, and language 1 gets tab 3. getTabs(2)
        // returns 2, 1, matching their orders 1 and 2.
        tabs.replaceTabs(listOf(tabItem(1, 2), tabItem(2, 1)), 2)
        tabs.replaceTabs(listOf(tabItem(3, 1)), 1)
        assertEquals(listOf(2, 1), tabs.getTabs(2).map { it.id })

        // Replacing language 2's tabs drops tabs 1 and 2 and leaves language 1's tab 3.
        tabs.replaceTabs(listOf(tabItem(4, 1)), 2)
        // The whole stored row is compared, so any change in how a TabItem becomes a Tab fails
        // here.
        assertEquals(listOf(Tab(4, "tab 4", null, true, null, 1, 1, true, 2)), component.tabDaoProvider.get().getTabs(2))
        assertEquals(listOf(3), tabs.getTabs(1).map { it.id })

        // an empty answer keeps the tabs the app has
        tabs.replaceTabs(emptyList(), 2)
        assertEquals(listOf(4), tabs.getTabs(2).map { it.id })
    }

    @Test
    fun languagesAreStoredAndFoundByCode() {
        val english = Language(2, "English", "en", "ltr", 3, 5, 2)
        val languages = component.languageRepositoryProvider.get()
        (languages as LanguageDaoImpl).insertAll(listOf(english, Language(1, "Türkçe", "tr", "ltr", 3, 5, 1)))
        // The languages were inserted as 2, 1 and come back as 1, 2.
        assertEquals(listOf(1, 2), languages.getAll().map { it.id })
        // getByKey on the galleryRepositoryProvider's object finds the row by the code "en".
        assertEquals(english, component.galleryRepositoryProvider.get().getByKey("en"))
        languages.clear()
        assertTrue(languages.getAll().isEmpty())
    }

    @Test
    fun liveBroadcastsAreInsertedUpdatedAndDeletedWhileObserved() {
        val dao = component.liveBroadcastDao().get()
        // Observed through observed(), the list's value is set within each write below.
        val live = dao.observeAll().observed()
        val first = LiveBroadcast(1, "http://live/1", 11, "first", null, 100, 2, 2)
        dao.insertAll(listOf(first, LiveBroadcast(2, "http://live/2", 12, "second", null, 100, 1, 2)))
        // The order 2, 1 matches the broadcasts' seventh constructor values, 1 and 2.
        assertEquals(listOf(2, 1), live.value!!.map { it.id })

        first.title = "renamed"
        dao.update(first)
        // The object passed to delete matches row 2 only in its id and last value, and row 2 still
        // goes, since Room's delete matches on the primary key.
        dao.delete(LiveBroadcast(2, "", 0, "", null, 0, 0, 2))
        assertEquals(listOf("renamed"), live.value!!.map { it.title })
        // The observed value equals a fresh query, so the LiveData followed every write.
        assertEquals(live.value, dao.getAll())
    }

    @Test
    fun clearAllTablesEmptiesAllTen() {
        // Each write leaves one row in its table. The news sync also lets insertNews write the
        // ReadingList row, and the single default photo of gallery 1 fills Photo.
        component.tabDao.get().replaceTabs(listOf(tabItem(1, 1)), 2)
        (component.languageRepositoryProvider.get() as LanguageDaoImpl).insertAll(listOf(Language(2, "English", "en", "ltr", 3, 5, 2)))
        component.liveBroadcastDao().get().insertAll(listOf(LiveBroadcast(1, "http://live/1", 11, "live", null, 100, 1, 2)))
        component.getArticleSync().syncArticles(listOf(newsItem(1)), false, 10)
        component.breakingNewsRepository().syncBreakingNews(app.news.type.NewsType.BREAKING_NEWS, listOf(generalItem(1)))
        component.readingListDao().insertNews(component.newsDao().getById(1))
        component.getInfographicRepository().syncItems(listOf(infographicItem(1)))
        component.getPhotoGalleryRepository().syncGalleries(listOf(galleryItem(1)))
        component.getGalleryItemDao().syncWithGallery(listOf(videoItem(1)))

        val db = component.database.get()
        val tables = listOf("Language", "Tab", "LiveBroadcast", "News", "BreakingNews", "ReadingList", "Infographic",
            "PhotoGallery", "Photo", "VideoGallery")
        fun count(table: String) = db.query("SELECT count(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        // Every one of the ten tables counts one row before clearing and zero after.
        assertEquals(tables.map { 1 }, tables.map(::count))
        db.clearAllTables()
        assertEquals(tables.map { 0 }, tables.map(::count))
    }
}
