/*
 * Moves BreakingNews objects in and out of a SQL table named BreakingNews, using plain SQL strings
 * and the shared database object passed to the constructor. Writes go through three row-binding
 * objects built once in the constructor, each filling the same column positions from an entity's
 * getters. Two further statement objects delete either every row or the rows of one type. Reads
 * run a SELECT *, look up each column's cursor index by name, and rebuild one BreakingNews per row
 * with the 21-argument constructor, in the same column order the writes use. Every read returns
 * its result directly except observeByIds, which hands a Callable to the database's e field and
 * returns LiveData.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.content.model.BreakingNews;

import d2.f0_2;
import d2.h0_2;
import d2.k0_2;
import d2.m;

import f2.b_2;
import f2.c_2;

import g2.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own: all six fields are final and set in the constructor, so every
 * call made on one instance shares the same statement objects.
 */
public final class BreakingNewsDaoImpl extends BreakingNewsRepository {
  /**
   * Shared by every method and by the five statement objects, each of which is built with this
   * same instance in the constructor.
   */
  public final f0_2 database;

  /**
   * Binds all 21 columns for the INSERT OR REPLACE statement; only insertAll uses it.
   */
  public final m insertionAdapter;

  /**
   * Binds only the id for the single-row DELETE; only delete uses it.
   */
  public final m deletionAdapter;

  /**
   * Binds the 21 columns plus the id a second time for the WHERE clause; only update uses it.
   */
  public final m updateAdapter;

  /**
   * Statement with no placeholders that removes every row; clear reuses it on each call.
   */
  public final k0_2 deleteAllStatement;

  /**
   * Statement with one placeholder for the type column; deleteByCategory reuses it on each call.
   */
  public final k0_2 deleteByTypeStatement;

  /**
   * Builds all five statement objects once. Each is an anonymous subclass that supplies its SQL
   * text through c(), and the three entity-based ones also supply their value binding through e().
   */
  public BreakingNewsDaoImpl(final f0_2 database) {
    this.database = database;
    this.insertionAdapter = new m<BreakingNews>(database) {
      // Fills positions 1 to 21 in the same order as the column list in c(); moving a column in
      // one but not the other would store values under the wrong column names. Nullable getters
      // take the F branch with only the position, while primitive getters (id, itemId,
      // publishDate, updateDate, languageId, type) are bound with no null check.
      @Override
      public void e(final f_2 statement, final BreakingNews entity) {
        // The id goes to position 1, which the SQL wraps in nullif(?, 0): an id of 0 is written as
        // NULL, while any other id, such as 42, is written as 42.
        statement.f0(1, entity.getId());
        statement.f0(2, entity.getItemId());
        if (entity.getNewsId() == null) {
          statement.F(3);
        } else {
          statement.f0(3, entity.getNewsId());
        }
        if (entity.getTabId() == null) {
          statement.F(4);
        } else {
          statement.f0(4, entity.getTabId());
        }
        if (entity.getTitle() == null) {
          statement.F(5);
        } else {
          // String fields (title, subtitle, body, the three link fields and imageSubtitle) go
          // through y; integer fields go through f0.
          statement.y(5, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.F(6);
        } else {
          statement.y(6, entity.getSubtitle());
        }
        if (entity.getBody() == null) {
          statement.F(7);
        } else {
          statement.y(7, entity.getBody());
        }
        // Both dates are longs bound as they are, with no conversion; reads get them back with
        // getLong.
        statement.f0(8, entity.getPublishDate());
        statement.f0(9, entity.getUpdateDate());
        if (entity.getMediaLink() == null) {
          statement.F(10);
        } else {
          statement.y(10, entity.getMediaLink());
        }
        if (entity.getSecondaryImageLink() == null) {
          statement.F(11);
        } else {
          statement.y(11, entity.getSecondaryImageLink());
        }
        if (entity.getShareLink() == null) {
          statement.F(12);
        } else {
          statement.y(12, entity.getShareLink());
        }
        if (entity.getPhotoGalleryId() == null) {
          statement.F(13);
        } else {
          statement.f0(13, entity.getPhotoGalleryId());
        }
        if (entity.getVideoGalleryId() == null) {
          statement.F(14);
        } else {
          statement.f0(14, entity.getVideoGalleryId());
        }
        if (entity.getViewType() == null) {
          statement.F(15);
        } else {
          statement.f0(15, entity.getViewType());
        }
        if (entity.getNewsOrder() == null) {
          statement.F(16);
        } else {
          statement.f0(16, entity.getNewsOrder());
        }
        statement.f0(17, entity.getLanguageId());
        // Booleans are stored as integers, true as 1 and false as 0; reads turn any nonzero value
        // back into true.
        final int _tmp = entity.getVisible() ? 1 : 0;
        statement.f0(18, _tmp);
        statement.f0(19, entity.getType());
        final int _tmp_1 = entity.isInReadingList() ? 1 : 0;
        statement.f0(20, _tmp_1);
        if (entity.getImageSubtitle() == null) {
          statement.F(21);
        } else {
          statement.y(21, entity.getImageSubtitle());
        }
      }

      // INSERT OR REPLACE means a new row that clashes with a stored one on a unique or
      // primary-key constraint replaces it instead of failing, so re-inserting such an entity
      // overwrites the existing row.
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `BreakingNews` (`id`,`itemId`,`newsId`,`tabId`,`title`,`subtitle`,`body`,`publishDate`,`updateDate`,`mediaLink`,`secondaryImageLink`,`shareLink`,`photoGalleryId`,`videoGalleryId`,`viewType`,`newsOrder`,`languageId`,`visible`,`type`,`isInReadingList`,`imageSubtitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the id because the DELETE matches on that one column. Every other field of the
    // entity is ignored, so a stale copy still deletes the row with the same id.
    this.deletionAdapter = new m<BreakingNews>(database) {
      @Override
      public void e(final f_2 statement, final BreakingNews entity) {
        statement.f0(1, entity.getId());
      }

      @Override
      public String c() {
        return "DELETE FROM `BreakingNews` WHERE `id` = ?";
      }
    };
    // Shares the binding order of the insert adapter for positions 1 to 21, so the two must be
    // edited together when a column is added or moved.
    this.updateAdapter = new m<BreakingNews>(database) {
      @Override
      public void e(final f_2 statement, final BreakingNews entity) {
        statement.f0(1, entity.getId());
        statement.f0(2, entity.getItemId());
        if (entity.getNewsId() == null) {
          statement.F(3);
        } else {
          statement.f0(3, entity.getNewsId());
        }
        if (entity.getTabId() == null) {
          statement.F(4);
        } else {
          statement.f0(4, entity.getTabId());
        }
        if (entity.getTitle() == null) {
          statement.F(5);
        } else {
          statement.y(5, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.F(6);
        } else {
          statement.y(6, entity.getSubtitle());
        }
        if (entity.getBody() == null) {
          statement.F(7);
        } else {
          statement.y(7, entity.getBody());
        }
        statement.f0(8, entity.getPublishDate());
        statement.f0(9, entity.getUpdateDate());
        if (entity.getMediaLink() == null) {
          statement.F(10);
        } else {
          statement.y(10, entity.getMediaLink());
        }
        if (entity.getSecondaryImageLink() == null) {
          statement.F(11);
        } else {
          statement.y(11, entity.getSecondaryImageLink());
        }
        if (entity.getShareLink() == null) {
          statement.F(12);
        } else {
          statement.y(12, entity.getShareLink());
        }
        if (entity.getPhotoGalleryId() == null) {
          statement.F(13);
        } else {
          statement.f0(13, entity.getPhotoGalleryId());
        }
        if (entity.getVideoGalleryId() == null) {
          statement.F(14);
        } else {
          statement.f0(14, entity.getVideoGalleryId());
        }
        if (entity.getViewType() == null) {
          statement.F(15);
        } else {
          statement.f0(15, entity.getViewType());
        }
        if (entity.getNewsOrder() == null) {
          statement.F(16);
        } else {
          statement.f0(16, entity.getNewsOrder());
        }
        statement.f0(17, entity.getLanguageId());
        final int _tmp = entity.getVisible() ? 1 : 0;
        statement.f0(18, _tmp);
        statement.f0(19, entity.getType());
        final int _tmp_1 = entity.isInReadingList() ? 1 : 0;
        statement.f0(20, _tmp_1);
        if (entity.getImageSubtitle() == null) {
          statement.F(21);
        } else {
          statement.y(21, entity.getImageSubtitle());
        }
        // Position 22 is the WHERE id = ? placeholder. Position 1 gets the same id, so the row
        // keeps its id and only the other columns change; an entity whose id matches no row
        // updates nothing.
        statement.f0(22, entity.getId());
      }

      // UPDATE OR ABORT stops the statement and undoes its change if a constraint is broken, for
      // example a new value clashing with a unique column, instead of replacing or skipping rows.
      @Override
      public String c() {
        return "UPDATE OR ABORT `BreakingNews` SET `id` = ?,`itemId` = ?,`newsId` = ?,`tabId` = ?,`title` = ?,`subtitle` = ?,`body` = ?,`publishDate` = ?,`updateDate` = ?,`mediaLink` = ?,`secondaryImageLink` = ?,`shareLink` = ?,`photoGalleryId` = ?,`videoGalleryId` = ?,`viewType` = ?,`newsOrder` = ?,`languageId` = ?,`visible` = ?,`type` = ?,`isInReadingList` = ?,`imageSubtitle` = ? WHERE `id` = ?";
      }
    };
    // Has no WHERE clause and no placeholders, so running it empties the whole table.
    this.deleteAllStatement = new k0_2(database) {
      @Override
      public String c() {
        return "DELETE FROM BreakingNews";
      }
    };
    // The single placeholder takes the type value; rows with a different type are left alone.
    this.deleteByTypeStatement = new k0_2(database) {
      @Override
      public String c() {
        return "DELETE FROM BreakingNews WHERE type=?";
      }
    };
  }

  /**
   * Follows the call order shared by every write here: b(), then the statement's a(), then a() and
   * i() on the database, then the work plus m() inside try, and j() in finally. Because m() comes
   * after the work, an exception from C() skips m() while j() still runs.
   */
  @Override
  public void clear() {
    this.database.b();
    final f_2 _stmt = this.deleteAllStatement.a();
    this.database.a();
    this.database.i();
    try {
      _stmt.C();
      this.database.m();
    } finally {
      this.database.j();
      // Passing _stmt back to d() in finally pairs it with the a() call above, even when C()
      // throws.
      this.deleteAllStatement.d(_stmt);
    }
  }

  /**
   * Deletes every row whose type column equals categoryId; a value that matches no row leaves the
   * table unchanged.
   */
  @Override
  public void deleteByCategory(final int categoryId) {
    this.database.b();
    final f_2 _stmt = this.deleteByTypeStatement.a();
    // Bound at position 1, the only placeholder in the DELETE text.
    _stmt.f0(1, categoryId);
    this.database.a();
    this.database.i();
    try {
      _stmt.C();
      this.database.m();
    } finally {
      this.database.j();
      this.deleteByTypeStatement.d(_stmt);
    }
  }

  /**
   * Despite the parameter name, the values are matched against the type column, not id, and the
   * rows come back newest first by publishDate. The SQL is built on each call because the number
   * of placeholders depends on the list size.
   */
  @Override
  public LiveData<List<BreakingNews>> observeByIds(List<Integer> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM BreakingNews where type IN (");
    final int _inputSize = ids.size();
    // The argument count equals the list size, so an empty list yields IN () with no arguments at
    // all.
    final int _totalArgCount = 0 + _inputSize;
    // one comma-separated placeholder per requested type
    for (int i = 0; i < _inputSize; i++) {
      _stringBuilder.append("?");
      // A comma follows every placeholder except the last, so three elements give ?,?,? with no
      // trailing comma.
      if (i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    // ORDER BY comes after the closing bracket, so rows of all requested types are merged into one
    // list sorted newest first instead of being grouped by type.
    _stringBuilder.append(") ORDER BY publishDate DESC");
    final String _sql = _stringBuilder.toString();
    // The count passed here equals the number of placeholders written above: one per list element.
    final h0_2 _statement = h0_2.c(_sql, _totalArgCount);
    int _argIndex = 1;
    // Elements bind in list order starting at position 1, so the second element fills the second
    // placeholder. A null element takes the F branch at its position and never matches a row,
    // because type IN (NULL) is not true in SQL.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.F(_argIndex);
      } else {
        _statement.f0(_argIndex, _item);
      }
      _argIndex++;
    }
    // Passes the table name BreakingNews and the Callable to the database's e field and returns
    // the LiveData that call yields; the query itself lives in the Callable.
    return this.database.e.b(new String[]{"BreakingNews"}, false, new Callable<List<BreakingNews>>() {
      // Runs when the Callable is garbage-collected, not after each call(), so d() on the
      // statement waits until nothing references the Callable. This keeps _statement usable for
      // every repeated call().
      @Override
      public void finalize() {
        _statement.d();
      }

      // Runs the same bound statement each time it is invoked and returns a new list, closing its
      // cursor before it returns.
      @Override
      public List<BreakingNews> call() throws Exception {
        // The two trailing arguments are false and null, the same values every read in this class
        // passes to c_2.a.
        final Cursor _cursor = c_2.a(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query rather than once per row, so the
          // conversion loop below does not depend on the column order that SELECT * returns.
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
          final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
          final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
          final int _cursorIndexOfBody = b_2.a(_cursor, "body");
          final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
          final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
          final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
          final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
          final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
          final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
          final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
          final int _cursorIndexOfViewType = b_2.a(_cursor, "viewType");
          final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
          final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
          final int _cursorIndexOfVisible = b_2.a(_cursor, "visible");
          final int _cursorIndexOfType = b_2.a(_cursor, "type");
          final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
          final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
          // Pre-sizing to the row count avoids regrowth; an empty result gives an empty list, not
          // null.
          final List<BreakingNews> _result = new ArrayList<BreakingNews>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once, in
          // publishDate DESC order.
          while (_cursor.moveToNext()) {
            final BreakingNews _item;
            final int _tmpId;
            // id, itemId, publishDate, updateDate, languageId and type are read with no isNull
            // check, matching the primitive fields they fill.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final Integer _tmpNewsId;
            // Nullable columns are tested with isNull first, because getInt cannot return null and
            // would give a number in place of the missing value.
            if (_cursor.isNull(_cursorIndexOfNewsId)) {
              _tmpNewsId = null;
            } else {
              _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
            }
            final Integer _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final long _tmpPublishDate;
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final String _tmpMediaLink;
            if (_cursor.isNull(_cursorIndexOfMediaLink)) {
              _tmpMediaLink = null;
            } else {
              _tmpMediaLink = _cursor.getString(_cursorIndexOfMediaLink);
            }
            final String _tmpSecondaryImageLink;
            if (_cursor.isNull(_cursorIndexOfSecondaryImageLink)) {
              _tmpSecondaryImageLink = null;
            } else {
              _tmpSecondaryImageLink = _cursor.getString(_cursorIndexOfSecondaryImageLink);
            }
            final String _tmpShareLink;
            if (_cursor.isNull(_cursorIndexOfShareLink)) {
              _tmpShareLink = null;
            } else {
              _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
            }
            final Integer _tmpPhotoGalleryId;
            if (_cursor.isNull(_cursorIndexOfPhotoGalleryId)) {
              _tmpPhotoGalleryId = null;
            } else {
              _tmpPhotoGalleryId = _cursor.getInt(_cursorIndexOfPhotoGalleryId);
            }
            final Integer _tmpVideoGalleryId;
            if (_cursor.isNull(_cursorIndexOfVideoGalleryId)) {
              _tmpVideoGalleryId = null;
            } else {
              _tmpVideoGalleryId = _cursor.getInt(_cursorIndexOfVideoGalleryId);
            }
            final Integer _tmpViewType;
            if (_cursor.isNull(_cursorIndexOfViewType)) {
              _tmpViewType = null;
            } else {
              _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            }
            final Integer _tmpNewsOrder;
            if (_cursor.isNull(_cursorIndexOfNewsOrder)) {
              _tmpNewsOrder = null;
            } else {
              _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
            }
            final int _tmpLanguageId;
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            // Any nonzero stored value reads as true, so both 1 and 2 give true; only 0 gives
            // false.
            _tmpVisible = _tmp != 0;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpIsInReadingList;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInReadingList);
            _tmpIsInReadingList = _tmp_1 != 0;
            final String _tmpImageSubtitle;
            if (_cursor.isNull(_cursorIndexOfImageSubtitle)) {
              _tmpImageSubtitle = null;
            } else {
              _tmpImageSubtitle = _cursor.getString(_cursorIndexOfImageSubtitle);
            }
            // Constructor arguments follow the same order as the insert column list; reordering
            // them would silently swap fields of equal type, such as title and subtitle.
            _item = new BreakingNews(_tmpId,_tmpItemId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpViewType,_tmpNewsOrder,_tmpLanguageId,_tmpVisible,_tmpType,_tmpIsInReadingList,_tmpImageSubtitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column read throws; the statement
          // itself stays open for the next call().
          _cursor.close();
        }
      }
    });
  }

  /**
   * Despite its name, this method filters on the id column, not itemId. It returns the first
   * matching row, or null when no row matches.
   */
  @Override
  public BreakingNews getByItemId(final int id) {
    final String _sql = "SELECT * FROM BreakingNews WHERE id=?";
    // The statement is created on each call with one argument slot, and d() is called on it in
    // finally once the cursor is closed.
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, id);
    this.database.b();
    final Cursor _cursor = c_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
      final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
      final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
      final int _cursorIndexOfBody = b_2.a(_cursor, "body");
      final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
      final int _cursorIndexOfViewType = b_2.a(_cursor, "viewType");
      final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      final int _cursorIndexOfVisible = b_2.a(_cursor, "visible");
      final int _cursorIndexOfType = b_2.a(_cursor, "type");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
      final BreakingNews _result;
      // moveToFirst returns false on an empty result, which leads to the null return below. Only
      // the first row is read, even if several rows share the id.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final Integer _tmpNewsId;
        if (_cursor.isNull(_cursorIndexOfNewsId)) {
          _tmpNewsId = null;
        } else {
          _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        }
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpMediaLink;
        if (_cursor.isNull(_cursorIndexOfMediaLink)) {
          _tmpMediaLink = null;
        } else {
          _tmpMediaLink = _cursor.getString(_cursorIndexOfMediaLink);
        }
        final String _tmpSecondaryImageLink;
        if (_cursor.isNull(_cursorIndexOfSecondaryImageLink)) {
          _tmpSecondaryImageLink = null;
        } else {
          _tmpSecondaryImageLink = _cursor.getString(_cursorIndexOfSecondaryImageLink);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final Integer _tmpPhotoGalleryId;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryId)) {
          _tmpPhotoGalleryId = null;
        } else {
          _tmpPhotoGalleryId = _cursor.getInt(_cursorIndexOfPhotoGalleryId);
        }
        final Integer _tmpVideoGalleryId;
        if (_cursor.isNull(_cursorIndexOfVideoGalleryId)) {
          _tmpVideoGalleryId = null;
        } else {
          _tmpVideoGalleryId = _cursor.getInt(_cursorIndexOfVideoGalleryId);
        }
        final Integer _tmpViewType;
        if (_cursor.isNull(_cursorIndexOfViewType)) {
          _tmpViewType = null;
        } else {
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        }
        final Integer _tmpNewsOrder;
        if (_cursor.isNull(_cursorIndexOfNewsOrder)) {
          _tmpNewsOrder = null;
        } else {
          _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsInReadingList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInReadingList);
        _tmpIsInReadingList = _tmp_1 != 0;
        final String _tmpImageSubtitle;
        if (_cursor.isNull(_cursorIndexOfImageSubtitle)) {
          _tmpImageSubtitle = null;
        } else {
          _tmpImageSubtitle = _cursor.getString(_cursorIndexOfImageSubtitle);
        }
        _result = new BreakingNews(_tmpId,_tmpItemId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpViewType,_tmpNewsOrder,_tmpLanguageId,_tmpVisible,_tmpType,_tmpIsInReadingList,_tmpImageSubtitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before d() is called on the statement; both sit in finally, so they
      // run even if reading a column throws.
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Despite the name, the argument is matched against type. The method returns the one row of that
   * type with the largest publishDate, or null when the type has no rows; when publishDate values
   * tie, SQL leaves their order open, so any one of the tied rows may come back.
   */
  @Override
  public BreakingNews getById(final int categoryId) {
    // LIMIT 1 leaves at most one row, so moveToFirst below either finds that row or reports an
    // empty result.
    final String _sql = "SELECT * FROM BreakingNews WHERE type=? ORDER BY publishDate DESC LIMIT 1";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, categoryId);
    this.database.b();
    final Cursor _cursor = c_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
      final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
      final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
      final int _cursorIndexOfBody = b_2.a(_cursor, "body");
      final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
      final int _cursorIndexOfViewType = b_2.a(_cursor, "viewType");
      final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      final int _cursorIndexOfVisible = b_2.a(_cursor, "visible");
      final int _cursorIndexOfType = b_2.a(_cursor, "type");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
      final BreakingNews _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final Integer _tmpNewsId;
        if (_cursor.isNull(_cursorIndexOfNewsId)) {
          _tmpNewsId = null;
        } else {
          _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        }
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpMediaLink;
        if (_cursor.isNull(_cursorIndexOfMediaLink)) {
          _tmpMediaLink = null;
        } else {
          _tmpMediaLink = _cursor.getString(_cursorIndexOfMediaLink);
        }
        final String _tmpSecondaryImageLink;
        if (_cursor.isNull(_cursorIndexOfSecondaryImageLink)) {
          _tmpSecondaryImageLink = null;
        } else {
          _tmpSecondaryImageLink = _cursor.getString(_cursorIndexOfSecondaryImageLink);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final Integer _tmpPhotoGalleryId;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryId)) {
          _tmpPhotoGalleryId = null;
        } else {
          _tmpPhotoGalleryId = _cursor.getInt(_cursorIndexOfPhotoGalleryId);
        }
        final Integer _tmpVideoGalleryId;
        if (_cursor.isNull(_cursorIndexOfVideoGalleryId)) {
          _tmpVideoGalleryId = null;
        } else {
          _tmpVideoGalleryId = _cursor.getInt(_cursorIndexOfVideoGalleryId);
        }
        final Integer _tmpViewType;
        if (_cursor.isNull(_cursorIndexOfViewType)) {
          _tmpViewType = null;
        } else {
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        }
        final Integer _tmpNewsOrder;
        if (_cursor.isNull(_cursorIndexOfNewsOrder)) {
          _tmpNewsOrder = null;
        } else {
          _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsInReadingList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInReadingList);
        _tmpIsInReadingList = _tmp_1 != 0;
        final String _tmpImageSubtitle;
        if (_cursor.isNull(_cursorIndexOfImageSubtitle)) {
          _tmpImageSubtitle = null;
        } else {
          _tmpImageSubtitle = _cursor.getString(_cursorIndexOfImageSubtitle);
        }
        _result = new BreakingNews(_tmpId,_tmpItemId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpViewType,_tmpNewsOrder,_tmpLanguageId,_tmpVisible,_tmpType,_tmpIsInReadingList,_tmpImageSubtitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Returns every row of the given type, newest publishDate first, as a new list that is empty
   * when the type has no rows. Unlike observeByIds, it runs the query once on the calling thread
   * and returns the list directly.
   */
  @Override
  public List<BreakingNews> getAllByCategory(int category) {
    // Same SELECT as getById but without LIMIT 1, so every row of the type is kept.
    final String _sql = "SELECT * FROM BreakingNews WHERE type=? ORDER BY publishDate DESC";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, category);
    this.database.b();
    final Cursor _cursor = c_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
      final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
      final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
      final int _cursorIndexOfBody = b_2.a(_cursor, "body");
      final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
      final int _cursorIndexOfViewType = b_2.a(_cursor, "viewType");
      final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      final int _cursorIndexOfVisible = b_2.a(_cursor, "visible");
      final int _cursorIndexOfType = b_2.a(_cursor, "type");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
      final List<BreakingNews> _result = new ArrayList<BreakingNews>(_cursor.getCount());
      // Each row becomes a BreakingNews by the same column-by-column conversion the other reads
      // use, and is appended in cursor order.
      while (_cursor.moveToNext()) {
        final BreakingNews _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final Integer _tmpNewsId;
        if (_cursor.isNull(_cursorIndexOfNewsId)) {
          _tmpNewsId = null;
        } else {
          _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        }
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpMediaLink;
        if (_cursor.isNull(_cursorIndexOfMediaLink)) {
          _tmpMediaLink = null;
        } else {
          _tmpMediaLink = _cursor.getString(_cursorIndexOfMediaLink);
        }
        final String _tmpSecondaryImageLink;
        if (_cursor.isNull(_cursorIndexOfSecondaryImageLink)) {
          _tmpSecondaryImageLink = null;
        } else {
          _tmpSecondaryImageLink = _cursor.getString(_cursorIndexOfSecondaryImageLink);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final Integer _tmpPhotoGalleryId;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryId)) {
          _tmpPhotoGalleryId = null;
        } else {
          _tmpPhotoGalleryId = _cursor.getInt(_cursorIndexOfPhotoGalleryId);
        }
        final Integer _tmpVideoGalleryId;
        if (_cursor.isNull(_cursorIndexOfVideoGalleryId)) {
          _tmpVideoGalleryId = null;
        } else {
          _tmpVideoGalleryId = _cursor.getInt(_cursorIndexOfVideoGalleryId);
        }
        final Integer _tmpViewType;
        if (_cursor.isNull(_cursorIndexOfViewType)) {
          _tmpViewType = null;
        } else {
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        }
        final Integer _tmpNewsOrder;
        if (_cursor.isNull(_cursorIndexOfNewsOrder)) {
          _tmpNewsOrder = null;
        } else {
          _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsInReadingList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInReadingList);
        _tmpIsInReadingList = _tmp_1 != 0;
        final String _tmpImageSubtitle;
        if (_cursor.isNull(_cursorIndexOfImageSubtitle)) {
          _tmpImageSubtitle = null;
        } else {
          _tmpImageSubtitle = _cursor.getString(_cursorIndexOfImageSubtitle);
        }
        _item = new BreakingNews(_tmpId,_tmpItemId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpViewType,_tmpNewsOrder,_tmpLanguageId,_tmpVisible,_tmpType,_tmpIsInReadingList,_tmpImageSubtitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Returns the rows that match both type and tabId, newest first. Despite the name, it applies no
   * LIMIT or offset, so the whole matching set comes back. Rows whose tabId is NULL never match,
   * because tabId = ? is not true for NULL.
   */
  @Override
  public List<BreakingNews> getPage(int categoryId, int tabId) {
    final String _sql = "SELECT * FROM BreakingNews WHERE type=? and tabId=? ORDER BY publishDate DESC";
    final h0_2 _statement = h0_2.c(_sql, 2);
    int _argIndex = 1;
    _statement.f0(_argIndex, categoryId);
    // Placeholders are filled by position: categoryId at 1 for type and tabId at 2, matching their
    // order in the SQL text.
    _argIndex = 2;
    _statement.f0(_argIndex, tabId);
    this.database.b();
    final Cursor _cursor = c_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfItemId = b_2.a(_cursor, "itemId");
      final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
      final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
      final int _cursorIndexOfBody = b_2.a(_cursor, "body");
      final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
      final int _cursorIndexOfViewType = b_2.a(_cursor, "viewType");
      final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      final int _cursorIndexOfVisible = b_2.a(_cursor, "visible");
      final int _cursorIndexOfType = b_2.a(_cursor, "type");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
      final List<BreakingNews> _result = new ArrayList<BreakingNews>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BreakingNews _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final Integer _tmpNewsId;
        if (_cursor.isNull(_cursorIndexOfNewsId)) {
          _tmpNewsId = null;
        } else {
          _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        }
        final Integer _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final long _tmpPublishDate;
        _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final String _tmpMediaLink;
        if (_cursor.isNull(_cursorIndexOfMediaLink)) {
          _tmpMediaLink = null;
        } else {
          _tmpMediaLink = _cursor.getString(_cursorIndexOfMediaLink);
        }
        final String _tmpSecondaryImageLink;
        if (_cursor.isNull(_cursorIndexOfSecondaryImageLink)) {
          _tmpSecondaryImageLink = null;
        } else {
          _tmpSecondaryImageLink = _cursor.getString(_cursorIndexOfSecondaryImageLink);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final Integer _tmpPhotoGalleryId;
        if (_cursor.isNull(_cursorIndexOfPhotoGalleryId)) {
          _tmpPhotoGalleryId = null;
        } else {
          _tmpPhotoGalleryId = _cursor.getInt(_cursorIndexOfPhotoGalleryId);
        }
        final Integer _tmpVideoGalleryId;
        if (_cursor.isNull(_cursorIndexOfVideoGalleryId)) {
          _tmpVideoGalleryId = null;
        } else {
          _tmpVideoGalleryId = _cursor.getInt(_cursorIndexOfVideoGalleryId);
        }
        final Integer _tmpViewType;
        if (_cursor.isNull(_cursorIndexOfViewType)) {
          _tmpViewType = null;
        } else {
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        }
        final Integer _tmpNewsOrder;
        if (_cursor.isNull(_cursorIndexOfNewsOrder)) {
          _tmpNewsOrder = null;
        } else {
          _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final boolean _tmpIsInReadingList;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInReadingList);
        _tmpIsInReadingList = _tmp_1 != 0;
        final String _tmpImageSubtitle;
        if (_cursor.isNull(_cursorIndexOfImageSubtitle)) {
          _tmpImageSubtitle = null;
        } else {
          _tmpImageSubtitle = _cursor.getString(_cursorIndexOfImageSubtitle);
        }
        _item = new BreakingNews(_tmpId,_tmpItemId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpViewType,_tmpNewsOrder,_tmpLanguageId,_tmpVisible,_tmpType,_tmpIsInReadingList,_tmpImageSubtitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Passes the whole varargs array to the insert adapter's h() in one call, between the same
   * database calls the deletes use, and m() is reached only if h() returns normally. Calling it
   * with no arguments passes an empty array.
   */
  @Override
  public void insertAll(BreakingNews... news) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      this.insertionAdapter.h(news);
      this.database.m();
    } finally {
      this.database.j();
    }
  }

  /**
   * Removes the row whose id equals the entity's id through the deletion adapter's f(); the
   * entity's other fields play no part.
   */
  @Override
  public void delete(BreakingNews news) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      this.deletionAdapter.f(news);
      this.database.m();
    } finally {
      this.database.j();
    }
  }

  /**
   * Rewrites the row whose id equals the entity's id through the update adapter's f(). All 21 SET
   * positions are filled on every call, and a null nullable field takes the F branch too, so no
   * column can be left out of the update.
   */
  @Override
  public void update(BreakingNews news) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      this.updateAdapter.f(news);
      this.database.m();
    } finally {
      this.database.j();
    }
  }
}
