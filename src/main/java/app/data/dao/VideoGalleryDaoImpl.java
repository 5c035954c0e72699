/*
 * Stores and reads VideoGallery rows in one SQLite table. The constructor builds four statement
 * holders once: insert-or-replace, delete by id and update by id each bind an entity's fields to
 * numbered placeholders, and delete-all runs a fixed statement. Each write method wraps its
 * statement in calls on __db and puts __db.j() in a finally block, so that call runs even when the
 * write throws. Each read method builds an h0_2 query, gets a Cursor through c_2.a, maps columns
 * by name into VideoGallery objects, and in finally closes the cursor and calls d() on the query.
 * The only shared state is the five final fields set in the constructor.
 */
package app.data.dao;

import android.database.Cursor;

import app.content.model.VideoGallery;
import d2.f0_2;
import d2.h0_2;
import d2.k0_2;
import d2.m;
import f2.b_2;
import f2.c_2;
import g2.f_2;

import java.util.ArrayList;
import java.util.List;

public final class VideoGalleryDaoImpl extends VideoGalleryDao {
  /**
   * Database handle given to every statement holder. Each public method calls __db.b() before it
   * touches a statement or a cursor.
   */
  public final f0_2 __db;

  /**
   * Under SQLite's OR REPLACE rule, a row that conflicts on a uniqueness constraint is removed and
   * the new row is written, instead of the statement failing.
   */
  public final m __insertionAdapterOfVideoGallery;

  /**
   * Deletes match on id alone, so the other fields of the passed entity play no part.
   */
  public final m __deletionAdapterOfVideoGallery;

  /**
   * UPDATE OR ABORT matches on id. An entity with no stored row changes nothing, and a constraint
   * conflict aborts the statement.
   */
  public final m __updateAdapterOfVideoGallery;

  /**
   * deleteAll takes a statement from this holder with a() and passes it back to d() in its finally
   * block.
   */
  public final k0_2 __preparedStmtOfDeleteAll;

  public VideoGalleryDaoImpl(final f0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoGallery = new m(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `VideoGallery` (`id`,`galleryId`,`title`,`description`,`mediaLink`,`thumbnailLink`,`shareLink`,`date`,`updateDate`,`isInReadingList`,`videoType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final Object value) {
        // Positions 1 to 11 follow the column order in the SQL above. Each string column goes to F
        // when it is null and to y otherwise, while the numeric columns always go to f0.
        final VideoGallery entity = (VideoGallery) value;
        statement.f0(1, entity.getId());
        statement.f0(2, entity.getGalleryId());
        if (entity.getTitle() == null) {
          statement.F(3);
        } else {
          statement.y(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.F(4);
        } else {
          statement.y(4, entity.getDescription());
        }
        if (entity.getMediaLink() == null) {
          statement.F(5);
        } else {
          statement.y(5, entity.getMediaLink());
        }
        if (entity.getThumbnailLink() == null) {
          statement.F(6);
        } else {
          statement.y(6, entity.getThumbnailLink());
        }
        if (entity.getShareLink() == null) {
          statement.F(7);
        } else {
          statement.y(7, entity.getShareLink());
        }
        statement.f0(8, entity.getDate());
        statement.f0(9, entity.getUpdateDate());
        // The boolean is stored as an integer, 1 for true and 0 for false. getItemById and getAll
        // read any nonzero value back as true.
        final int _tmp = entity.isInReadingList() ? 1 : 0;
        statement.f0(10, _tmp);
        statement.f0(11, entity.getVideoType());
      }
    };
    this.__deletionAdapterOfVideoGallery = new m(__db) {
      @Override
      public String c() {
        return "DELETE FROM `VideoGallery` WHERE `id` = ?";
      }

      @Override
      public void e(final f_2 statement, final Object value) {
        // Only the id is bound, to the single placeholder in the WHERE clause.
        final VideoGallery entity = (VideoGallery) value;
        statement.f0(1, entity.getId());
      }
    };
    this.__updateAdapterOfVideoGallery = new m(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `VideoGallery` SET `id` = ?,`galleryId` = ?,`title` = ?,`description` = ?,`mediaLink` = ?,`thumbnailLink` = ?,`shareLink` = ?,`date` = ?,`updateDate` = ?,`isInReadingList` = ?,`videoType` = ? WHERE `id` = ?";
      }

      @Override
      public void e(final f_2 statement, final Object value) {
        // Positions 1 to 11 repeat the insertion binding, and position 12 binds id again for the
        // WHERE clause. So the id written by SET equals the id matched, and a row's key never
        // changes through this path.
        final VideoGallery entity = (VideoGallery) value;
        statement.f0(1, entity.getId());
        statement.f0(2, entity.getGalleryId());
        if (entity.getTitle() == null) {
          statement.F(3);
        } else {
          statement.y(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.F(4);
        } else {
          statement.y(4, entity.getDescription());
        }
        if (entity.getMediaLink() == null) {
          statement.F(5);
        } else {
          statement.y(5, entity.getMediaLink());
        }
        if (entity.getThumbnailLink() == null) {
          statement.F(6);
        } else {
          statement.y(6, entity.getThumbnailLink());
        }
        if (entity.getShareLink() == null) {
          statement.F(7);
        } else {
          statement.y(7, entity.getShareLink());
        }
        statement.f0(8, entity.getDate());
        statement.f0(9, entity.getUpdateDate());
        final int _tmp = entity.isInReadingList() ? 1 : 0;
        statement.f0(10, _tmp);
        statement.f0(11, entity.getVideoType());
        statement.f0(12, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new k0_2(__db) {
      @Override
      public String c() {
        // The statement has no placeholders, so nothing is bound before it runs.
        final String _query = "DELETE FROM VideoGallery";
        return _query;
      }
    };
  }

  /**
   * The whole list goes to the insertion adapter in one g call between __db.i() and __db.m(). If
   * any write throws, __db.m() is skipped and only __db.j() runs.
   */
  public void insertAll(final List<? extends VideoGallery> galleries) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __insertionAdapterOfVideoGallery.g(galleries);
      __db.m();
    } finally {
      __db.j();
    }
  }

  /**
   * The parameter is typed Object and cast first, so passing anything other than a VideoGallery
   * throws ClassCastException before any database call.
   */
  public void delete(final Object item) {
    final VideoGallery gallery = (VideoGallery) item;
    __db.b();
    __db.a();
    __db.i();
    try {
      __deletionAdapterOfVideoGallery.f(gallery);
      __db.m();
    } finally {
      __db.j();
    }
  }

  /**
   * Same cast rule as delete. The row to change is chosen by the entity's id, not by any other
   * field.
   */
  public void update(final Object item) {
    final VideoGallery gallery = (VideoGallery) item;
    __db.b();
    __db.a();
    __db.i();
    try {
      __updateAdapterOfVideoGallery.f(gallery);
      __db.m();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // The statement is taken before __db.a() and handed to d() after __db.j() in finally, so d()
    // receives it even when C() throws.
    final f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.a();
    __db.i();
    try {
      _stmt.C();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public VideoGallery getItemById(final int id) {
    final String _sql = "SELECT * FROM VideoGallery WHERE id=?";
    // The second argument to h0_2.c matches the single placeholder, which is bound to id at
    // position 1.
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, id);
    __db.b();
    // Column positions are looked up by name through b_2.a, so the mapping below does not depend
    // on the column order that SELECT * returns.
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfGalleryId = b_2.a(_cursor, "galleryId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.a(_cursor, "description");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfThumbnailLink = b_2.a(_cursor, "thumbnailLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfDate = b_2.a(_cursor, "date");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfVideoType = b_2.a(_cursor, "videoType");
      final VideoGallery _result;
      // Only the first row is read. If no row has this id, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGalleryId;
        _tmpGalleryId = _cursor.getInt(_cursorIndexOfGalleryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpMediaLink;
        if (_cursor.isNull(_cursorIndexOfMediaLink)) {
          _tmpMediaLink = null;
        } else {
          _tmpMediaLink = _cursor.getString(_cursorIndexOfMediaLink);
        }
        final String _tmpThumbnailLink;
        if (_cursor.isNull(_cursorIndexOfThumbnailLink)) {
          _tmpThumbnailLink = null;
        } else {
          _tmpThumbnailLink = _cursor.getString(_cursorIndexOfThumbnailLink);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final boolean _tmpIsInReadingList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInReadingList);
        // A stored 1 becomes true, and 0 becomes false.
        _tmpIsInReadingList = _tmp != 0;
        final int _tmpVideoType;
        _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
        _result = new VideoGallery(_tmpId,_tmpGalleryId,_tmpTitle,_tmpDescription,_tmpMediaLink,_tmpThumbnailLink,_tmpShareLink,_tmpDate,_tmpUpdateDate,_tmpIsInReadingList,_tmpVideoType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor never stays open after the method
      // returns.
      _cursor.close();
      _statement.d();
    }
  }

  @Override
  public List<Integer> getItemIds() {
    // Ids come back with the largest date first. For rows with equal dates the order is left to
    // SQLite.
    final String _sql = "SELECT id FROM VideoGallery ORDER BY date DESC";
    final h0_2 _statement = h0_2.c(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // Capacity is preset to the row count so the list does not grow while it fills. An empty
      // table gives an empty list, not null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column. A NULL id would be added as a null entry rather
        // than skipped.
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
      _statement.d();
    }
  }

  @Override
  public List<VideoGallery> getAll() {
    // Same per-row mapping as getItemById, applied to every row, so index 0 holds the row with the
    // largest date.
    final String _sql = "SELECT * FROM VideoGallery ORDER BY date DESC";
    final h0_2 _statement = h0_2.c(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfGalleryId = b_2.a(_cursor, "galleryId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.a(_cursor, "description");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfThumbnailLink = b_2.a(_cursor, "thumbnailLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfDate = b_2.a(_cursor, "date");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfVideoType = b_2.a(_cursor, "videoType");
      final List<VideoGallery> _result = new ArrayList<VideoGallery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoGallery _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGalleryId;
        _tmpGalleryId = _cursor.getInt(_cursorIndexOfGalleryId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpMediaLink;
        if (_cursor.isNull(_cursorIndexOfMediaLink)) {
          _tmpMediaLink = null;
        } else {
          _tmpMediaLink = _cursor.getString(_cursorIndexOfMediaLink);
        }
        final String _tmpThumbnailLink;
        if (_cursor.isNull(_cursorIndexOfThumbnailLink)) {
          _tmpThumbnailLink = null;
        } else {
          _tmpThumbnailLink = _cursor.getString(_cursorIndexOfThumbnailLink);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final boolean _tmpIsInReadingList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInReadingList);
        _tmpIsInReadingList = _tmp != 0;
        final int _tmpVideoType;
        _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
        _item = new VideoGallery(_tmpId,_tmpGalleryId,_tmpTitle,_tmpDescription,_tmpMediaLink,_tmpThumbnailLink,_tmpShareLink,_tmpDate,_tmpUpdateDate,_tmpIsInReadingList,_tmpVideoType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  @Override
  public long getMaxUpdateDate() {
    // max() is an aggregate, so the query yields a single row however many rows the table holds.
    final String _sql = "SELECT max(updateDate) FROM VideoGallery";
    final h0_2 _statement = h0_2.c(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Used only when the cursor has no row at all.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }
}
