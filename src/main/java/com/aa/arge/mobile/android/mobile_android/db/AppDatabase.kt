package com.aa.arge.mobile.android.mobile_android.db

import app.data.dao.BreakingNewsRepository
import app.data.dao.InfographicRepository
import dao.LanguageDao
import dao.LiveBroadcastDao
import dao.NewsDao
import dao.GalleryPhotoDao
import app.data.dao.PhotoGalleryRepository
import dao.ReadingListDao
import dao.TabDao
import dao.VideoGalleryDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    abstract fun languageDao(): LanguageDao

    abstract fun liveBroadcastDao(): LiveBroadcastDao

    abstract fun newsDao(): NewsDao

    abstract fun galleryPhotoDao(): GalleryPhotoDao

    abstract fun photoGalleryRepository(): PhotoGalleryRepository

    abstract fun readingListDao(): ReadingListDao

    abstract fun tabDao(): TabDao

    abstract fun videoGalleryDao(): VideoGalleryDao

    abstract fun infographicRepository(): InfographicRepository

    abstract fun breakingNewsRepository(): BreakingNewsRepository
}
