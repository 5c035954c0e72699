/*
 * Subclasses RoomDatabase and exposes each data-access type through an abstract accessor, so
 * callers get DAOs and repositories from one database instance while the implementations come from
 * elsewhere.
 */
package com.aa.arge.mobile.android.mobile_android.db

import app.data.dao.BreakingNewsRepository
import app.data.dao.InfographicRepository
import app.data.dao.LanguageDao
import app.data.dao.LiveBroadcastDao
import app.data.dao.NewsDao
import app.data.dao.PhotoDao as GalleryPhotoDao
import app.data.dao.PhotoGalleryRepository
import app.data.dao.ReadingListDao
import app.data.dao.TabDao
import app.data.dao.VideoGalleryDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    abstract fun languageDao(): LanguageDao

    abstract fun liveBroadcastDao(): LiveBroadcastDao

    abstract fun newsDao(): NewsDao

    /**
     * GalleryPhotoDao is only an import alias for PhotoDao, so this accessor returns that type.
     */
    abstract fun galleryPhotoDao(): GalleryPhotoDao

    /**
     * Returns a repository type rather than a DAO.
     */
    abstract fun photoGalleryRepository(): PhotoGalleryRepository

    abstract fun readingListDao(): ReadingListDao

    abstract fun tabDao(): TabDao

    abstract fun videoGalleryDao(): VideoGalleryDao

    abstract fun infographicRepository(): InfographicRepository

    abstract fun breakingNewsRepository(): BreakingNewsRepository
}
