/*
 * Supplies Room with the version-1 schema, the table list for invalidation and clearing, and the
 * DAO instances. createOpenHelper runs SCHEMA on first creation and starts invalidation tracking
 * on each open. The shared TABLES list drives dropping, clearing and the tracker. Each DAO getter
 * builds its implementation once, on first call, and keeps it. Most DAOs get the d2 wrapper, while
 * the photo-gallery repository gets this database itself.
 */
package com.aa.arge.mobile.android.mobile_android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.data.dao.NewsDao;
import app.data.dao.BreakingNewsDaoImpl;
import app.data.dao.BreakingNewsRepository;
import app.data.dao.ReadingListDao;
import app.data.dao.VideoGalleryDao;
import app.data.dao.LanguageDao;
import app.data.dao.InfographicDaoImpl;
import app.data.dao.InfographicRepository;
import app.data.dao.LanguageDaoImpl;
import app.data.dao.LiveBroadcastDao;
import app.data.dao.LiveBroadcastDaoImpl;
import app.data.dao.PhotoDao;
import app.data.dao.PhotoDaoImpl;
import app.data.dao.PhotoGalleryDaoImpl;
import app.data.dao.PhotoGalleryRepository;
import app.data.dao.ReadingListDaoImpl;
import app.data.dao.TabDao;
import app.data.dao.TabDaoImpl;
import app.data.dao.NewsDaoImpl;
import app.data.dao.VideoGalleryDaoImpl;
import java.util.HashMap;

/** What Room's compiler makes of AppDatabase, written by hand: the schema, the invalidation tracker and the DAOs. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every table created in SCHEMA must appear here, with the same name. Tables missing from this
     * list are not dropped, cleared or tracked, and LiveData queries on them would not refresh.
     */
    private static final String[] TABLES = {"Language", "Tab", "LiveBroadcast", "News", "BreakingNews", "ReadingList",
            "Infographic", "PhotoGallery", "Photo", "VideoGallery"};

    /**
     * The statements run in this order. The ReadingList index must come after its table. The index
     * forbids two reading-list rows with the same itemId and type.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `Language` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `align` TEXT NOT NULL, `breakingNewsIndex` INTEGER NOT NULL, `hotNewsIndex` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Tab` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT, `isPushAvailable` INTEGER NOT NULL, `headlineCount` INTEGER, `displayOrder` INTEGER NOT NULL, `type` INTEGER NOT NULL, `menuVisible` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `LiveBroadcast` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `cmsId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `updateDate` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER NOT NULL, `newsId` INTEGER NOT NULL, `tabId` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `body` TEXT NOT NULL, `category` TEXT NOT NULL, `publishDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `mediaLink` TEXT, `secondaryImageLink` TEXT, `shareLink` TEXT, `newsOrder` INTEGER NOT NULL, `photoGalleryId` INTEGER, `videoGalleryId` INTEGER, `sectionId` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `isInReadingList` INTEGER NOT NULL, `imageSubtitle` TEXT, `contentSignLanguageVideo` TEXT, `contentTypeId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BreakingNews` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `newsId` INTEGER, `tabId` INTEGER, `title` TEXT, `subtitle` TEXT, `body` TEXT, `publishDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `mediaLink` TEXT, `secondaryImageLink` TEXT, `shareLink` TEXT, `photoGalleryId` INTEGER, `videoGalleryId` INTEGER, `viewType` INTEGER, `newsOrder` INTEGER, `languageId` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isInReadingList` INTEGER NOT NULL, `imageSubtitle` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ReadingList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `newsId` INTEGER, `tabId` INTEGER, `title` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `body` TEXT, `category` TEXT, `publishDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `mediaLink` TEXT, `secondaryImageLink` TEXT, `shareLink` TEXT, `photoGalleryId` INTEGER, `videoGalleryId` INTEGER, `archive` INTEGER, `languageId` INTEGER, `actionType` INTEGER, `type` INTEGER NOT NULL, `imageSubtitle` TEXT, `contentSignLanguageVideo` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_ReadingList_itemId_type` ON `ReadingList` (`itemId`, `type`)",
            "CREATE TABLE IF NOT EXISTS `Infographic` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `infographic` TEXT NOT NULL, `photographer` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `isInReadingList` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `PhotoGallery` (`id` INTEGER NOT NULL, `galleryId` INTEGER NOT NULL, `headline` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `galleryPhoto` TEXT NOT NULL, `isInReadingList` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Photo` (`id` INTEGER NOT NULL, `photoGalleryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `link` TEXT NOT NULL, `author` TEXT NOT NULL, `date` INTEGER NOT NULL, `shareLink` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `VideoGallery` (`id` INTEGER NOT NULL, `galleryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `mediaLink` TEXT NOT NULL, `thumbnailLink` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `date` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `isInReadingList` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, PRIMARY KEY(`id`))"};

    /**
     * RoomOpenHelper receives this as both the identity hash and the legacy hash. It compares them
     * with the hash stored in the database file when the file is opened.
     */
    private static final String IDENTITY_HASH = "aa-mobile-1";

    /**
     * This wrapper is shared by every DAO built below, except the photo-gallery repository, which
     * gets this database itself.
     */
    private final d2.RoomDatabase db = new d2.RoomDatabase(this);
    private LanguageDao languageDao;
    private LiveBroadcastDao liveBroadcastDao;
    private NewsDao newsDao;
    private PhotoDao galleryPhotoDao;
    private PhotoGalleryRepository photoGalleryRepository;
    private ReadingListDao readingListDao;
    private TabDao tabDao;
    private VideoGalleryDao videoGalleryDao;
    private InfographicRepository infographicRepository;
    private BreakingNewsRepository breakingNewsRepository;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version the open helper checks the existing file against.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                for (String sql : SCHEMA) {
                    database.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // SQLite drops a table's indexes with it, so the ReadingList index needs no
                // statement of its own.
                for (String table : TABLES) {
                    database.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is set before tracker setup, because the tracker works through this
                // open database.
                mDatabase = database;
                internalInitInvalidationTracker(database);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views. The tracker watches the tables in TABLES, and
        // LiveData built on them refreshes when they change.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction. If any deletion throws, endTransaction runs
            // without the success mark and every table keeps its rows.
            beginTransaction();
            for (String table : TABLES) {
                // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence untouched. After
                // clearing, new BreakingNews and ReadingList ids therefore continue after the old
                // highest id instead of restarting at 1.
                database.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized LanguageDao languageDao() {
        // Getters are synchronized so that threads calling at the same time share a single
        // instance, created on first use.
        if (languageDao == null) {
            languageDao = new LanguageDaoImpl(db);
        }
        return languageDao;
    }

    @Override
    public synchronized LiveBroadcastDao liveBroadcastDao() {
        if (liveBroadcastDao == null) {
            liveBroadcastDao = new LiveBroadcastDaoImpl(db);
        }
        return liveBroadcastDao;
    }

    @Override
    public synchronized NewsDao newsDao() {
        if (newsDao == null) {
            newsDao = new NewsDaoImpl(db);
        }
        return newsDao;
    }

    @Override
    public synchronized PhotoDao galleryPhotoDao() {
        if (galleryPhotoDao == null) {
            galleryPhotoDao = new PhotoDaoImpl(db);
        }
        return galleryPhotoDao;
    }

    @Override
    public synchronized PhotoGalleryRepository photoGalleryRepository() {
        if (photoGalleryRepository == null) {
            // This DAO is built over the database itself, not the d2 wrapper the other DAOs use.
            photoGalleryRepository = new PhotoGalleryDaoImpl(this);
        }
        return photoGalleryRepository;
    }

    @Override
    public synchronized ReadingListDao readingListDao() {
        if (readingListDao == null) {
            readingListDao = new ReadingListDaoImpl(db);
        }
        return readingListDao;
    }

    @Override
    public synchronized TabDao tabDao() {
        if (tabDao == null) {
            tabDao = new TabDaoImpl(db);
        }
        return tabDao;
    }

    @Override
    public synchronized VideoGalleryDao videoGalleryDao() {
        if (videoGalleryDao == null) {
            videoGalleryDao = new VideoGalleryDaoImpl(db);
        }
        return videoGalleryDao;
    }

    @Override
    public synchronized InfographicRepository infographicRepository() {
        if (infographicRepository == null) {
            infographicRepository = new InfographicDaoImpl(db);
        }
        return infographicRepository;
    }

    @Override
    public synchronized BreakingNewsRepository breakingNewsRepository() {
        if (breakingNewsRepository == null) {
            breakingNewsRepository = new BreakingNewsDaoImpl(db);
        }
        return breakingNewsRepository;
    }
}
