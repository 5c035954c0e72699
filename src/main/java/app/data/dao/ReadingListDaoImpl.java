/*
 * Stores ReadingList objects in a ReadingList SQL table and reads them back. Two adapters write
 * rows: one inserts or replaces all 22 columns, the other deletes by id. A shared statement
 * deletes rows by itemId and type, and two readers turn query rows back into ReadingList objects.
 * Every statement and query runs against the single database passed to the constructor. The write
 * methods put their statement inside try/finally, so the closing database call still runs when
 * execution throws. The readers find each column by name, turn SQL NULL into Java null for
 * nullable fields, and read archive back from its 0/1 integer form.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.content.model.ReadingList;
import d2.RoomDatabase;
import d2.RoomSQLiteQuery;
import d2.SharedSQLiteStatement;
import d2.m;
import f2.CursorUtil;
import f2.DBUtil;
import g2.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements ReadingListDao's operations against the ReadingList table. Every statement object is
 * built once in the constructor and reused by the methods on each call.
 */
public final class ReadingListDaoImpl extends ReadingListDao {
    /**
     * Database that every statement and query below runs against; the adapters and the shared
     * statement are constructed with this same instance.
     */
    public final RoomDatabase database;
    /**
     * Writes all 22 columns of a ReadingList per row; insertItems uses it.
     */
    public final m insertAdapter;
    /**
     * Deletes a single row matched by the id of a given ReadingList; deleteItem uses it.
     */
    public final m deleteAdapter;
    /**
     * Statement object reused by deleteByItemId, which binds both of its placeholders again on
     * every call.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Only stores the database and creates the statement objects around it; the SQL text each
     * object returns from c() is fixed.
     */
    public ReadingListDaoImpl(RoomDatabase database) {
        super();
        
        this.database = database;
        this.insertAdapter = new m(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object readingListObj) {
                // The adapter receives plain Objects, so each one must be a ReadingList or this
                // cast throws ClassCastException.
                ReadingList readingList = (ReadingList) readingListObj;
                // Placeholders are bound in the same order as the column list in c(): 1 is id, 2
                // is itemId, and so on up to 22, contentSignLanguageVideo. Adding or moving a
                // column means changing both places together.
                statement.bindLong(1, readingList.getId());
                statement.bindLong(2, readingList.getItemId());
                // Nullable Integer fields are checked before binding and written as SQL NULL,
                // because passing a null Integer to bindLong would unbox it and throw
                // NullPointerException.
                if (readingList.getNewsId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, readingList.getNewsId());
                }
                if (readingList.getTabId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, readingList.getTabId());
                }
                // String fields follow the same pattern: a null title is bound as SQL NULL and any
                // other value is bound as text.
                String title = readingList.getTitle();
                if (title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, title);
                }
                String subtitle = readingList.getSubtitle();
                if (subtitle == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, subtitle);
                }
                String description = readingList.getDescription();
                if (description == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, description);
                }
                String body = readingList.getBody();
                if (body == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, body);
                }
                String category = readingList.getCategory();
                if (category == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, category);
                }
                // The two dates are bound without a null check, so a numeric value is always
                // written to these columns.
                statement.bindLong(10, readingList.getPublishDate());
                statement.bindLong(11, readingList.getUpdateDate());
                String mediaLink = readingList.getMediaLink();
                if (mediaLink == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, mediaLink);
                }
                String secondaryImageLink = readingList.getSecondaryImageLink();
                if (secondaryImageLink == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, secondaryImageLink);
                }
                String shareLink = readingList.getShareLink();
                if (shareLink == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, shareLink);
                }
                if (readingList.getPhotoGalleryId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, readingList.getPhotoGalleryId());
                }
                if (readingList.getVideoGalleryId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, readingList.getVideoGalleryId());
                }
                // archive is stored as an integer: true becomes 1, false becomes 0 and null stays
                // SQL NULL. The readers map any non-zero value back to true.
                Integer archiveLong = null;
                Boolean archive = readingList.getArchive();
                if (archive != null) {
                    archiveLong = archive ? 1 : 0;
                }
                if (archiveLong == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, archiveLong);
                }
                if (readingList.getLanguageId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, readingList.getLanguageId());
                }
                if (readingList.getActionType() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, readingList.getActionType());
                }
                // type is bound without a null check, like id and itemId. deleteByItemId matches
                // on it together with itemId.
                statement.bindLong(20, readingList.getType());
                String imageSubtitle = readingList.getImageSubtitle();
                if (imageSubtitle == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, imageSubtitle);
                }
                String signLanguageVideo = readingList.getContentSignLanguageVideo();
                if (signLanguageVideo == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, signLanguageVideo);
                }
            }
            
            @Override
            public String c() {
                // nullif(?, 0) sends an id of 0 as NULL and passes any other id through unchanged,
                // so 42 is written as 42. OR REPLACE means a row that conflicts on a unique or
                // primary-key column is replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `ReadingList` (`id`,`itemId`,`newsId`,`tabId`,`title`,`subtitle`,`description`,`body`,`category`,`publishDate`,`updateDate`,`mediaLink`,`secondaryImageLink`,`shareLink`,`photoGalleryId`,`videoGalleryId`,`archive`,`languageId`,`actionType`,`type`,`imageSubtitle`,`contentSignLanguageVideo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new m(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object readingListObj) {
                // Only the id is bound, so every other field of the passed object is ignored when
                // deleting.
                statement.bindLong(1, ((ReadingList) readingListObj).getId());
            }
            
            @Override
            public String c() {
                return "DELETE FROM `ReadingList` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
        // Parameters are positional: deleteByItemId binds itemId to the first one and type to the
        // second.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM ReadingList WHERE itemId=? AND type=?";
            }
        };
        new AtomicBoolean(false);
    }
    
    /**
     * Removes every row whose itemId and type both match. For example, itemId 12 with type 2
     * leaves a row with itemId 12 and type 1 in place. Finding no matching rows is not an error.
     */
    @Override
    public void deleteByItemId(int itemId, int type) {
        database.b();
        // Both placeholders are bound on every call before execution, so values from an earlier
        // call are overwritten.
        SupportSQLiteStatement statement = deleteStatement.a();
        statement.bindLong(1, itemId);
        statement.bindLong(2, type);
        database.a();
        database.i();
        // The finally block runs whether execution succeeds or throws, so the closing database
        // call and the hand-back below are never skipped.
        try {
            statement.C();
            database.m();
        } finally {
            database.j();
            // hand the shared statement back for reuse
            if (statement == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
        }
    }
    
    /**
     * Results are ordered by id descending, so rows with ids 3, 7 and 5 come back as 7, 5, 3. An
     * empty table gives an empty list, not null.
     */
    @Override
    public LiveData<List<ReadingList>> observeItems() {
        // The query has no placeholders, hence the argument count 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ReadingList ORDER BY id DESC", 0);
        // The callable is handed over together with the table name ReadingList. Each time it is
        // called, it runs the query again and builds a new list.
        return database.e.createLiveData(new String[]{"ReadingList"}, false, new Callable<List<ReadingList>>() {
            @Override
            public List<ReadingList> call() {
                // The cursor is closed in the finally block below, even when a column lookup or a
                // row read throws.
                Cursor columnIndexOrThrow = DBUtil.query(database, acquire, false, null);
                try {
                    // Column positions are looked up by name once per query rather than assumed
                    // from SELECT *, so the physical column order of the table does not matter.
                    int columnIndexOrThrow2 = CursorUtil.a(columnIndexOrThrow, "id");
                    int columnIndexOrThrow3 = CursorUtil.a(columnIndexOrThrow, "itemId");
                    int columnIndexOrThrow4 = CursorUtil.a(columnIndexOrThrow, "newsId");
                    int columnIndexOrThrow5 = CursorUtil.a(columnIndexOrThrow, "tabId");
                    int columnIndexOrThrow6 = CursorUtil.a(columnIndexOrThrow, "title");
                    int columnIndexOrThrow7 = CursorUtil.a(columnIndexOrThrow, "subtitle");
                    int columnIndexOrThrow8 = CursorUtil.a(columnIndexOrThrow, "description");
                    int columnIndexOrThrow9 = CursorUtil.a(columnIndexOrThrow, "body");
                    int columnIndexOrThrow10 = CursorUtil.a(columnIndexOrThrow, "category");
                    int columnIndexOrThrow11 = CursorUtil.a(columnIndexOrThrow, "publishDate");
                    int columnIndexOrThrow12 = CursorUtil.a(columnIndexOrThrow, "updateDate");
                    int columnIndexOrThrow13 = CursorUtil.a(columnIndexOrThrow, "mediaLink");
                    int columnIndexOrThrow14 = CursorUtil.a(columnIndexOrThrow, "secondaryImageLink");
                    int columnIndexOrThrow15 = CursorUtil.a(columnIndexOrThrow, "shareLink");
                    int columnIndexOrThrow16 = CursorUtil.a(columnIndexOrThrow, "photoGalleryId");
                    int columnIndexOrThrow17 = CursorUtil.a(columnIndexOrThrow, "videoGalleryId");
                    int columnIndexOrThrow18 = CursorUtil.a(columnIndexOrThrow, "archive");
                    int columnIndexOrThrow19 = CursorUtil.a(columnIndexOrThrow, "languageId");
                    int columnIndexOrThrow20 = CursorUtil.a(columnIndexOrThrow, "actionType");
                    int columnIndexOrThrow21 = CursorUtil.a(columnIndexOrThrow, "type");
                    int columnIndexOrThrow22 = CursorUtil.a(columnIndexOrThrow, "imageSubtitle");
                    int columnIndexOrThrow23 = CursorUtil.a(columnIndexOrThrow, "contentSignLanguageVideo");
                    // The list is sized to the row count up front. Rows are added in cursor order,
                    // which is the ORDER BY id DESC order.
                    ArrayList arrayList = new ArrayList(columnIndexOrThrow.getCount());
                    while (columnIndexOrThrow.moveToNext()) {
                        int i = columnIndexOrThrow.getInt(columnIndexOrThrow2);
                        int i2 = columnIndexOrThrow.getInt(columnIndexOrThrow3);
                        // Nullable columns are checked with isNull first, so SQL NULL becomes a
                        // Java null instead of 0 or a string.
                        Integer valueOf = columnIndexOrThrow.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow4));
                        Integer valueOf2 = columnIndexOrThrow.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow5));
                        String string = columnIndexOrThrow.isNull(columnIndexOrThrow6) ? null : columnIndexOrThrow.getString(columnIndexOrThrow6);
                        String string2 = columnIndexOrThrow.isNull(columnIndexOrThrow7) ? null : columnIndexOrThrow.getString(columnIndexOrThrow7);
                        String string3 = columnIndexOrThrow.isNull(columnIndexOrThrow8) ? null : columnIndexOrThrow.getString(columnIndexOrThrow8);
                        String string4 = columnIndexOrThrow.isNull(columnIndexOrThrow9) ? null : columnIndexOrThrow.getString(columnIndexOrThrow9);
                        String string5 = columnIndexOrThrow.isNull(columnIndexOrThrow10) ? null : columnIndexOrThrow.getString(columnIndexOrThrow10);
                        long j = columnIndexOrThrow.getLong(columnIndexOrThrow11);
                        long j2 = columnIndexOrThrow.getLong(columnIndexOrThrow12);
                        String string6 = columnIndexOrThrow.isNull(columnIndexOrThrow13) ? null : columnIndexOrThrow.getString(columnIndexOrThrow13);
                        String string7 = columnIndexOrThrow.isNull(columnIndexOrThrow14) ? null : columnIndexOrThrow.getString(columnIndexOrThrow14);
                        String string8 = columnIndexOrThrow.isNull(columnIndexOrThrow15) ? null : columnIndexOrThrow.getString(columnIndexOrThrow15);
                        Integer valueOf3 = columnIndexOrThrow.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow16));
                        Integer valueOf4 = columnIndexOrThrow.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow17));
                        Integer valueOf5 = columnIndexOrThrow.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow18));
                        // A NULL archive stays null; any other stored value becomes true unless it
                        // is 0. For example, 1 or 2 gives true and 0 gives false.
                        Boolean valueOf6 = valueOf5 == null ? null : Boolean.valueOf(valueOf5 != 0);
                        Integer valueOf7 = columnIndexOrThrow.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow19));
                        Integer valueOf8 = columnIndexOrThrow.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow20));
                        // Arguments follow the same order as the insert column list: id, itemId,
                        // newsId and so on through contentSignLanguageVideo.
                        ReadingList readingList = new ReadingList(i, i2, valueOf, valueOf2, string, string2, string3, string4, string5, j, j2, string6, string7, string8, valueOf3, valueOf4, valueOf6, valueOf7, valueOf8, columnIndexOrThrow.getInt(columnIndexOrThrow21), columnIndexOrThrow.isNull(columnIndexOrThrow22) ? null : columnIndexOrThrow.getString(columnIndexOrThrow22), columnIndexOrThrow.isNull(columnIndexOrThrow23) ? null : columnIndexOrThrow.getString(columnIndexOrThrow23));
                        arrayList.add(readingList);
                    }
                    return arrayList;
                } finally {
                    columnIndexOrThrow.close();
                }
            }
            
            @Override
            public void finalize() {
                // d() on the query object is called only when this callable is finalized, not
                // after each call, because every call reuses the same acquired query.
                acquire.d();
            }
        });
    }
    
    /**
     * obj must be a ReadingList or the cast throws. Only its id decides which row the delete
     * adapter targets.
     */
    public void deleteItem(Object obj) {
        ReadingList readingList = (ReadingList) obj;
        database.b();
        database.a();
        database.i();
        // The adapter call sits in try so the closing database call in finally runs even if the
        // delete throws.
        try {
            deleteAdapter.f(readingList);
            database.m();
        } finally {
            database.j();
        }
    }
    
    /**
     * The array's runtime type must be ReadingList[]; an Object[] that merely holds ReadingList
     * elements fails this cast. The whole array goes to the insert adapter in one call between the
     * surrounding database calls.
     */
    public void insertItems(Object[] objArr) {
        ReadingList[] readingListArr = (ReadingList[]) objArr;
        database.b();
        database.a();
        database.i();
        try {
            insertAdapter.h(readingListArr);
            database.m();
        } finally {
            database.j();
        }
    }
    
    /**
     * Returns the row whose id equals i, or null when none exists. If several rows match, only the
     * first one is read.
     */
    @Override
    public ReadingList getItemById(int i) {
        ReadingList readingList;
        // The query has one placeholder, which the next line binds to i.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ReadingList WHERE id=?", 1);
        acquire.bindLong(1, i);
        database.b();
        Cursor columnIndexOrThrow = DBUtil.query(database, acquire, false, null);
        try {
            int columnIndexOrThrow2 = CursorUtil.a(columnIndexOrThrow, "id");
            int columnIndexOrThrow3 = CursorUtil.a(columnIndexOrThrow, "itemId");
            int columnIndexOrThrow4 = CursorUtil.a(columnIndexOrThrow, "newsId");
            int columnIndexOrThrow5 = CursorUtil.a(columnIndexOrThrow, "tabId");
            int columnIndexOrThrow6 = CursorUtil.a(columnIndexOrThrow, "title");
            int columnIndexOrThrow7 = CursorUtil.a(columnIndexOrThrow, "subtitle");
            int columnIndexOrThrow8 = CursorUtil.a(columnIndexOrThrow, "description");
            int columnIndexOrThrow9 = CursorUtil.a(columnIndexOrThrow, "body");
            int columnIndexOrThrow10 = CursorUtil.a(columnIndexOrThrow, "category");
            int columnIndexOrThrow11 = CursorUtil.a(columnIndexOrThrow, "publishDate");
            int columnIndexOrThrow12 = CursorUtil.a(columnIndexOrThrow, "updateDate");
            int columnIndexOrThrow13 = CursorUtil.a(columnIndexOrThrow, "mediaLink");
            int columnIndexOrThrow14 = CursorUtil.a(columnIndexOrThrow, "secondaryImageLink");
            int columnIndexOrThrow15 = CursorUtil.a(columnIndexOrThrow, "shareLink");
            int columnIndexOrThrow16 = CursorUtil.a(columnIndexOrThrow, "photoGalleryId");
            int columnIndexOrThrow17 = CursorUtil.a(columnIndexOrThrow, "videoGalleryId");
            int columnIndexOrThrow18 = CursorUtil.a(columnIndexOrThrow, "archive");
            int columnIndexOrThrow19 = CursorUtil.a(columnIndexOrThrow, "languageId");
            int columnIndexOrThrow20 = CursorUtil.a(columnIndexOrThrow, "actionType");
            int columnIndexOrThrow21 = CursorUtil.a(columnIndexOrThrow, "type");
            int columnIndexOrThrow22 = CursorUtil.a(columnIndexOrThrow, "imageSubtitle");
            int columnIndexOrThrow23 = CursorUtil.a(columnIndexOrThrow, "contentSignLanguageVideo");
            // moveToFirst is false on an empty result, and that leads to the null return below.
            if (columnIndexOrThrow.moveToFirst()) {
                int i2 = columnIndexOrThrow.getInt(columnIndexOrThrow2);
                int i3 = columnIndexOrThrow.getInt(columnIndexOrThrow3);
                Integer valueOf = columnIndexOrThrow.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow4));
                Integer valueOf2 = columnIndexOrThrow.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow5));
                String string = columnIndexOrThrow.isNull(columnIndexOrThrow6) ? null : columnIndexOrThrow.getString(columnIndexOrThrow6);
                String string2 = columnIndexOrThrow.isNull(columnIndexOrThrow7) ? null : columnIndexOrThrow.getString(columnIndexOrThrow7);
                String string3 = columnIndexOrThrow.isNull(columnIndexOrThrow8) ? null : columnIndexOrThrow.getString(columnIndexOrThrow8);
                String string4 = columnIndexOrThrow.isNull(columnIndexOrThrow9) ? null : columnIndexOrThrow.getString(columnIndexOrThrow9);
                String string5 = columnIndexOrThrow.isNull(columnIndexOrThrow10) ? null : columnIndexOrThrow.getString(columnIndexOrThrow10);
                long j = columnIndexOrThrow.getLong(columnIndexOrThrow11);
                long j2 = columnIndexOrThrow.getLong(columnIndexOrThrow12);
                String string6 = columnIndexOrThrow.isNull(columnIndexOrThrow13) ? null : columnIndexOrThrow.getString(columnIndexOrThrow13);
                String string7 = columnIndexOrThrow.isNull(columnIndexOrThrow14) ? null : columnIndexOrThrow.getString(columnIndexOrThrow14);
                String string8 = columnIndexOrThrow.isNull(columnIndexOrThrow15) ? null : columnIndexOrThrow.getString(columnIndexOrThrow15);
                Integer valueOf3 = columnIndexOrThrow.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow16));
                Integer valueOf4 = columnIndexOrThrow.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow17));
                Integer valueOf5 = columnIndexOrThrow.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow18));
                // Same archive rule as in observeItems: NULL gives null, 0 gives false, and any
                // other value gives true.
                Boolean valueOf6 = valueOf5 == null ? null : Boolean.valueOf(valueOf5 != 0);
                Integer valueOf7 = columnIndexOrThrow.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow19));
                Integer valueOf8 = columnIndexOrThrow.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow20));
                int i4 = columnIndexOrThrow.getInt(columnIndexOrThrow21);
                String string9 = columnIndexOrThrow.isNull(columnIndexOrThrow22) ? null : columnIndexOrThrow.getString(columnIndexOrThrow22);
                readingList = new ReadingList(i2, i3, valueOf, valueOf2, string, string2, string3, string4, string5, j, j2, string6, string7, string8, valueOf3, valueOf4, valueOf6, valueOf7, valueOf8, i4, string9, columnIndexOrThrow.isNull(columnIndexOrThrow23) ? null : columnIndexOrThrow.getString(columnIndexOrThrow23));
            } else {
                readingList = null;
            }
            return readingList;
        } finally {
            columnIndexOrThrow.close();
            acquire.d();
        }
    }
}
