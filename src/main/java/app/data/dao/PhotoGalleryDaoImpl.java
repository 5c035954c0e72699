/*
 * Stores and reads PhotoGallery rows in the SQLite table `PhotoGallery` through a Room database.
 * The constructor builds four statement holders (insert-or-replace, delete by id, update by id,
 * delete all), all bound to the shared `__db`. The write methods run those holders inside a
 * transaction on `__db`. The read methods acquire a RoomSQLiteQuery, run it with DBUtil.query and
 * map each cursor row into the nine-argument PhotoGallery constructor, closing the cursor and
 * releasing the query in `finally`. Writes assert they are off the main thread before starting;
 * the readers themselves only assert they are not inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import app.content.model.PhotoGallery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGalleryDaoImpl extends PhotoGalleryRepository {
  /**
   * Database that every adapter and query in this class runs against; the write methods open and
   * close their transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter used by insertGalleries; because the SQL is INSERT OR REPLACE, a row that
   * conflicts on a unique or primary key is replaced instead of making the insert fail.
   */
  public final EntityInsertionAdapter __insertionAdapterOfPhotoGallery;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPhotoGallery;

  /**
   * Update adapter used by updateGallery; it matches rows by `id`, so an object whose id has no
   * row changes nothing.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPhotoGallery;

  /**
   * Statement reused across deleteAll calls; each acquire must be paired with a release so the
   * shared statement goes back to the holder.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PhotoGalleryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoGallery = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 9 in bind below; adding or reordering
        // a column means changing both places together.
        return "INSERT OR REPLACE INTO `PhotoGallery` (`id`,`galleryId`,`headline`,`shareLink`,`createDate`,`updateDate`,`galleryPhoto`,`isInReadingList`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        // The adapter receives plain Objects, so anything that is not a PhotoGallery fails here
        // with a ClassCastException.
        final PhotoGallery value = (PhotoGallery) o;
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGalleryId());
        // Null strings go through bindNull so the column stores SQL NULL, which the readers'
        // isNull checks turn back into null.
        if (value.getHeadline() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeadline());
        }
        if (value.getShareLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShareLink());
        }
        stmt.bindLong(5, value.getCreateDate());
        stmt.bindLong(6, value.getUpdateDate());
        if (value.getGalleryPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGalleryPhoto());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers treat any
        // non-zero value as true.
        _tmp = value.isInReadingList() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfPhotoGallery = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PhotoGallery` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        // Only the id is bound, so every other field of the passed gallery is ignored when
        // deleting.
        stmt.bindLong(1, ((PhotoGallery) o).getId());
      }
    };
    this.__updateAdapterOfPhotoGallery = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns `id`. Parameter 1 and the WHERE parameter 10 both come from
        // getId, so the row keeps its id. UPDATE OR ABORT makes a constraint conflict fail the
        // statement instead of replacing another row.
        return "UPDATE OR ABORT `PhotoGallery` SET `id` = ?,`galleryId` = ?,`headline` = ?,`shareLink` = ?,`createDate` = ?,`updateDate` = ?,`galleryPhoto` = ?,`isInReadingList` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final PhotoGallery value = (PhotoGallery) o;
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGalleryId());
        if (value.getHeadline() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeadline());
        }
        if (value.getShareLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShareLink());
        }
        stmt.bindLong(5, value.getCreateDate());
        stmt.bindLong(6, value.getUpdateDate());
        if (value.getGalleryPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGalleryPhoto());
        }
        final int _tmp;
        _tmp = value.isInReadingList() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        // Parameter 10 is the WHERE `id = ?` that picks the row to update.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in the table.
        final String _query = "DELETE FROM PhotoGallery";
        return _query;
      }
    };
  }

  public void insertGalleries(final Object[] galleries) {
    // These checks throw if the call is inside a suspending transaction, or on the main thread
    // when the database does not allow main-thread queries, before any transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // The transaction makes the whole array all-or-nothing: if one row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
    // An empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoGallery.insert(galleries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void updateGallery(final Object gallery) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but it is dropped here, so a caller cannot tell
      // whether any row matched.
      __updateAdapterOfPhotoGallery.handle(gallery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteGallery(final Object gallery) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // As with the update, the affected-row count is dropped, so deleting a gallery that is not
      // stored ends quietly.
      __deletionAdapterOfPhotoGallery.handle(gallery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in `finally` after
    // endTransaction, so it goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PhotoGallery> getAll() {
    // Newest createDate comes first; rows with equal createDate have no fixed order among
    // themselves.
    final String _sql = "SELECT * FROM PhotoGallery ORDER BY createDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; if a column is missing from
      // the result, getColumnIndexOrThrow throws instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGalleryId = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryId");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfGalleryPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryPhoto");
      final int _cursorIndexOfIsInReadingList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInReadingList");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is given the cursor's row count as its starting capacity, so it does not need to
      // grow while the rows are added.
      final List<PhotoGallery> _result = new ArrayList<PhotoGallery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGalleryId;
        _tmpGalleryId = _cursor.getInt(_cursorIndexOfGalleryId);
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpGalleryPhoto;
        if (_cursor.isNull(_cursorIndexOfGalleryPhoto)) {
          _tmpGalleryPhoto = null;
        } else {
          _tmpGalleryPhoto = _cursor.getString(_cursorIndexOfGalleryPhoto);
        }
        final boolean _tmpIsInReadingList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInReadingList);
        // Any stored value other than 0 reads back as true, e.g. a stored 2 gives true and 0 gives
        // false.
        _tmpIsInReadingList = _tmp != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // Constructor arguments follow the table's column order: id, galleryId, headline,
        // shareLink, createDate, updateDate, galleryPhoto, isInReadingList, description.
        final PhotoGallery _item = new PhotoGallery(_tmpId,_tmpGalleryId,_tmpHeadline,_tmpShareLink,_tmpCreateDate,_tmpUpdateDate,_tmpGalleryPhoto,_tmpIsInReadingList,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllIds() {
    final String _sql = "SELECT id FROM PhotoGallery ORDER BY createDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only column 0 exists because the query selects just `id`. A NULL id adds a null element
      // instead of a number.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLatestUpdateDate() {
    // On an empty table SQL max returns one row holding NULL, so moveToFirst still succeeds and
    // the result comes from getLong on a NULL value, which the Cursor docs leave
    // implementation-defined.
    final String _sql = "SELECT max(updateDate) FROM PhotoGallery";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The 0L branch is taken only when the cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhotoGallery findById(final int photoGalleryId) {
    final String _sql = "SELECT * FROM PhotoGallery WHERE id=?";
    // The query is acquired with one argument slot, which the bindLong at index 1 fills with the
    // requested id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, photoGalleryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGalleryId = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryId");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfGalleryPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryPhoto");
      final int _cursorIndexOfIsInReadingList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInReadingList");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final PhotoGallery _result;
      // If no row has this id the method returns null, so callers must check for it before use.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGalleryId;
        _tmpGalleryId = _cursor.getInt(_cursorIndexOfGalleryId);
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpGalleryPhoto;
        if (_cursor.isNull(_cursorIndexOfGalleryPhoto)) {
          _tmpGalleryPhoto = null;
        } else {
          _tmpGalleryPhoto = _cursor.getString(_cursorIndexOfGalleryPhoto);
        }
        final boolean _tmpIsInReadingList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInReadingList);
        _tmpIsInReadingList = _tmp != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result = new PhotoGallery(_tmpId,_tmpGalleryId,_tmpHeadline,_tmpShareLink,_tmpCreateDate,_tmpUpdateDate,_tmpGalleryPhoto,_tmpIsInReadingList,_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhotoGallery findByGalleryId(final int galleryId) {
    // LIMIT 1 with no ORDER BY means that when several rows share a galleryId, only one is
    // returned and which one is not fixed.
    final String _sql = "SELECT * FROM PhotoGallery WHERE galleryId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, galleryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGalleryId = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryId");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfGalleryPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryPhoto");
      final int _cursorIndexOfIsInReadingList = CursorUtil.getColumnIndexOrThrow(_cursor, "isInReadingList");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final PhotoGallery _result;
      // The cursor holds at most one row because of LIMIT 1; no match returns null just as
      // findById does.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGalleryId;
        _tmpGalleryId = _cursor.getInt(_cursorIndexOfGalleryId);
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpGalleryPhoto;
        if (_cursor.isNull(_cursorIndexOfGalleryPhoto)) {
          _tmpGalleryPhoto = null;
        } else {
          _tmpGalleryPhoto = _cursor.getString(_cursorIndexOfGalleryPhoto);
        }
        final boolean _tmpIsInReadingList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInReadingList);
        _tmpIsInReadingList = _tmp != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result = new PhotoGallery(_tmpId,_tmpGalleryId,_tmpHeadline,_tmpShareLink,_tmpCreateDate,_tmpUpdateDate,_tmpGalleryPhoto,_tmpIsInReadingList,_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
