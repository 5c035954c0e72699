/*
 * Keeps News records in the SQLite table `News` and reads them back as News objects. The
 * constructor builds three row adapters and three fixed delete statements, all bound to the same
 * __db, and each public method reuses them. Write methods call b, a and i on __db, run their SQL
 * inside a try, call m only if that SQL returns normally, and always call j in finally. Read
 * methods bind their arguments into an h0_2, get a Cursor from c_2.a, and map each row's columns
 * into a News or an Integer. Every read then closes the cursor and calls d on the statement, even
 * when mapping throws.
 */
package app.data.dao;

import android.database.Cursor;

import app.content.model.News;
import d2.f0_2;
import d2.h0_2;
import d2.k0_2;
import d2.m;
import f2.b_2;
import f2.c_2;
import g2.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query keeps the same column list: the 22 columns named in the insert SQL are the ones every
 * full-row read maps, and the News constructor takes them in that order.
 */
public final class NewsDaoImpl extends NewsDao {
  /**
   * Every adapter and fixed statement below is built on this object, and every public method calls
   * b on it before touching the database.
   */
  public final f0_2 __db;

  /**
   * Built once in the constructor and reused by insertAll; its SQL and its binding code must list
   * the same 22 columns in the same order.
   */
  public final m<News> __insertionAdapterOfNews;

  /**
   * Only the id of the given News is bound, so every other field of that object is ignored when
   * the row is removed.
   */
  public final m<News> __deletionAdapterOfNews;

  /**
   * Binds all 22 columns and then id a second time for the WHERE clause, so it writes 23
   * parameters in all.
   */
  public final m<News> __updateAdapterOfNews;

  /**
   * The SQL has no parameters, so deleteAll binds nothing before running it.
   */
  public final k0_2 __preparedStmtOfDeleteAll;

  /**
   * The SQL has one parameter, which deleteByUpdateDate binds on each call before running it.
   */
  public final k0_2 __preparedStmtOfDeleteByUpdateDate;

  /**
   * The SQL has one parameter, which deleteByTabId binds on each call before running it.
   */
  public final k0_2 __preparedStmtOfDeleteByTabId;

  /**
   * Builds each adapter and fixed statement only once, as an anonymous subclass whose c returns
   * its SQL text. Every method can then reuse the same objects instead of building them on each
   * call.
   */
  public NewsDaoImpl(final f0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new m<News>(__db) {
      @Override
      public String c() {
        // With OR REPLACE, SQLite resolves a clash on the primary key or a unique column by
        // deleting the old row and then inserting this one. Inserting a News whose key already
        // exists therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `News` (`id`,`newsId`,`tabId`,`title`,`subtitle`,`body`,`category`,`publishDate`,`updateDate`,`mediaLink`,`secondaryImageLink`,`shareLink`,`newsOrder`,`photoGalleryId`,`videoGalleryId`,`sectionId`,`archive`,`languageId`,`isInReadingList`,`imageSubtitle`,`contentSignLanguageVideo`,`contentTypeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final News value) {
        // Each index given to f0, F or y matches the position of its ? in the SQL returned by c,
        // starting at 1. Here id is 1, newsId is 2 and contentTypeId is 22, so adding or moving a
        // column means renumbering every later index.
        stmt.f0(1, value.getId());
        stmt.f0(2, value.getNewsId());
        stmt.f0(3, value.getTabId());
        // Nullable String fields take one of two calls. If the value is null, F gets only the
        // index. Otherwise y gets the index and the text. The same pattern repeats for subtitle,
        // body, category, the three link columns, imageSubtitle and contentSignLanguageVideo.
        if (value.getTitle() == null) {
          stmt.F(4);
        } else {
          stmt.y(4, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.F(5);
        } else {
          stmt.y(5, value.getSubtitle());
        }
        if (value.getBody() == null) {
          stmt.F(6);
        } else {
          stmt.y(6, value.getBody());
        }
        if (value.getCategory() == null) {
          stmt.F(7);
        } else {
          stmt.y(7, value.getCategory());
        }
        // publishDate and updateDate go through f0 with no null check, which suggests their
        // getters return primitives.
        stmt.f0(8, value.getPublishDate());
        stmt.f0(9, value.getUpdateDate());
        if (value.getMediaLink() == null) {
          stmt.F(10);
        } else {
          stmt.y(10, value.getMediaLink());
        }
        if (value.getSecondaryImageLink() == null) {
          stmt.F(11);
        } else {
          stmt.y(11, value.getSecondaryImageLink());
        }
        if (value.getShareLink() == null) {
          stmt.F(12);
        } else {
          stmt.y(12, value.getShareLink());
        }
        stmt.f0(13, value.getNewsOrder());
        // The gallery ids are the only numeric fields with a null check. The value is unboxed for
        // f0 only in the else branch, so a null never reaches the unboxing and is passed to F
        // instead.
        if (value.getPhotoGalleryId() == null) {
          stmt.F(14);
        } else {
          stmt.f0(14, value.getPhotoGalleryId());
        }
        if (value.getVideoGalleryId() == null) {
          stmt.F(15);
        } else {
          stmt.f0(15, value.getVideoGalleryId());
        }
        stmt.f0(16, value.getSectionId());
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The read paths
        // below turn it back with != 0.
        final int _tmp = value.getArchive() ? 1 : 0;
        stmt.f0(17, _tmp);
        stmt.f0(18, value.getLanguageId());
        // isInReadingList is encoded the same way as archive, so a News with this flag set stores
        // 1 in column 19.
        final int _tmp_1 = value.isInReadingList() ? 1 : 0;
        stmt.f0(19, _tmp_1);
        if (value.getImageSubtitle() == null) {
          stmt.F(20);
        } else {
          stmt.y(20, value.getImageSubtitle());
        }
        if (value.getContentSignLanguageVideo() == null) {
          stmt.F(21);
        } else {
          stmt.y(21, value.getContentSignLanguageVideo());
        }
        // contentTypeId is bound without a null check, like the other plain integer columns: id,
        // newsId, tabId, newsOrder, sectionId and languageId.
        stmt.f0(22, value.getContentTypeId());
      }
    };
    // Only the key column matters for a delete, so c and e here involve a single parameter.
    this.__deletionAdapterOfNews = new m<News>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `News` WHERE `id` = ?";
      }

      @Override
      public void e(final f_2 stmt, final News value) {
        // Index 1 is the only ? in the delete SQL. A News with id 7 removes the row whose id is 7
        // and no other row.
        stmt.f0(1, value.getId());
      }
    };
    // Its binding code must stay in step with the insert adapter for indices 1 to 22. Only index
    // 23, the WHERE value, is extra.
    this.__updateAdapterOfNews = new m<News>(__db) {
      @Override
      public String c() {
        // OR ABORT makes SQLite stop this statement on a constraint violation and undo only that
        // statement's changes. Because `id` is both set and matched, the row keeps its id when the
        // News is unchanged there.
        return "UPDATE OR ABORT `News` SET `id` = ?,`newsId` = ?,`tabId` = ?,`title` = ?,`subtitle` = ?,`body` = ?,`category` = ?,`publishDate` = ?,`updateDate` = ?,`mediaLink` = ?,`secondaryImageLink` = ?,`shareLink` = ?,`newsOrder` = ?,`photoGalleryId` = ?,`videoGalleryId` = ?,`sectionId` = ?,`archive` = ?,`languageId` = ?,`isInReadingList` = ?,`imageSubtitle` = ?,`contentSignLanguageVideo` = ?,`contentTypeId` = ? WHERE `id` = ?";
      }

      @Override
      public void e(final f_2 stmt, final News value) {
        // Indices 1 to 22 are bound exactly as in the insertion adapter, so any change to the
        // column list must be made in both places.
        stmt.f0(1, value.getId());
        stmt.f0(2, value.getNewsId());
        stmt.f0(3, value.getTabId());
        if (value.getTitle() == null) {
          stmt.F(4);
        } else {
          stmt.y(4, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.F(5);
        } else {
          stmt.y(5, value.getSubtitle());
        }
        if (value.getBody() == null) {
          stmt.F(6);
        } else {
          stmt.y(6, value.getBody());
        }
        if (value.getCategory() == null) {
          stmt.F(7);
        } else {
          stmt.y(7, value.getCategory());
        }
        stmt.f0(8, value.getPublishDate());
        stmt.f0(9, value.getUpdateDate());
        if (value.getMediaLink() == null) {
          stmt.F(10);
        } else {
          stmt.y(10, value.getMediaLink());
        }
        if (value.getSecondaryImageLink() == null) {
          stmt.F(11);
        } else {
          stmt.y(11, value.getSecondaryImageLink());
        }
        if (value.getShareLink() == null) {
          stmt.F(12);
        } else {
          stmt.y(12, value.getShareLink());
        }
        stmt.f0(13, value.getNewsOrder());
        if (value.getPhotoGalleryId() == null) {
          stmt.F(14);
        } else {
          stmt.f0(14, value.getPhotoGalleryId());
        }
        if (value.getVideoGalleryId() == null) {
          stmt.F(15);
        } else {
          stmt.f0(15, value.getVideoGalleryId());
        }
        stmt.f0(16, value.getSectionId());
        final int _tmp = value.getArchive() ? 1 : 0;
        stmt.f0(17, _tmp);
        stmt.f0(18, value.getLanguageId());
        final int _tmp_1 = value.isInReadingList() ? 1 : 0;
        stmt.f0(19, _tmp_1);
        if (value.getImageSubtitle() == null) {
          stmt.F(20);
        } else {
          stmt.y(20, value.getImageSubtitle());
        }
        if (value.getContentSignLanguageVideo() == null) {
          stmt.F(21);
        } else {
          stmt.y(21, value.getContentSignLanguageVideo());
        }
        stmt.f0(22, value.getContentTypeId());
        // The 23rd parameter is the WHERE `id` = ?. It reuses getId, so the update targets the row
        // whose id equals the id being written.
        stmt.f0(23, value.getId());
      }
    };
    // Unlike the adapters, these fixed statements override only c. Their parameters, if any, are
    // bound by the calling method.
    this.__preparedStmtOfDeleteAll = new k0_2(__db) {
      @Override
      public String c() {
        // The statement has no WHERE clause, so every row of News is removed.
        final String _query = "DELETE FROM News";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUpdateDate = new k0_2(__db) {
      @Override
      public String c() {
        // The match is by exact equality on the stored long. A row whose updateDate differs by
        // even 1 stays in the table.
        final String _query = "DELETE FROM News WHERE updateDate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTabId = new k0_2(__db) {
      @Override
      public String c() {
        // Removes every row of one tab. Rows with other tabId values are untouched.
        final String _query = "DELETE FROM News WHERE tabId=?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list through one adapter call, between a single i and a single j. Rows with
   * an existing key are replaced, as described for the insertion adapter.
   */
  @Override
  public void insertAll(final List<? extends News> news) {
    // The same order (b, then a, then i) comes before every write in this class, and the try below
    // always pairs it with j.
    __db.b();
    __db.a();
    __db.i();
    // m is reached only if the write returns normally, while j in finally runs in every case. An
    // exception from the adapter therefore skips m and still reaches j.
    try {
      __insertionAdapterOfNews.g(news);
      __db.m();
    } finally {
      __db.j();
    }
  }

  /**
   * The row removed is chosen only by news.getId().
   */
  @Override
  public void delete(final News news) {
    __db.b();
    __db.a();
    __db.i();
    try {
      // f is given one News, whereas insertAll gives g the whole list.
      __deletionAdapterOfNews.f(news);
      __db.m();
    } finally {
      __db.j();
    }
  }

  /**
   * Overwrites the row that has the same id. The values come from every field of the given News.
   */
  @Override
  public void update(final News news) {
    __db.b();
    __db.a();
    __db.i();
    try {
      // The adapter binds all 23 parameters from this single object before the statement runs.
      __updateAdapterOfNews.f(news);
      __db.m();
    } finally {
      __db.j();
    }
  }

  /**
   * Takes a reusable statement from the fixed delete holder instead of using an adapter, because
   * nothing here comes from a News.
   */
  @Override
  public void deleteAll() {
    __db.b();
    // The statement is taken before a and i and before the try. d receives the same object in
    // finally, after j.
    final f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.a();
    __db.i();
    try {
      // C runs the statement already held in _stmt. Since the SQL has no ?, nothing needs binding
      // first.
      _stmt.C();
      __db.m();
    } finally {
      __db.j();
      // d is handed back the very statement that a returned above. It is called after j, so the
      // order in finally is j first, then d.
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  /**
   * Removes the rows whose updateDate equals the argument. Binding happens before the try, so the
   * statement already holds the value when C runs.
   */
  @Override
  public void deleteByUpdateDate(final long updateDate) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteByUpdateDate.a();
    int _argIndex = 1;
    // Index 1 is the single ? in the holder's SQL. A call with 1000 binds 1000 there and deletes
    // only rows whose updateDate is exactly 1000.
    _stmt.f0(_argIndex, updateDate);
    __db.a();
    __db.i();
    try {
      _stmt.C();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfDeleteByUpdateDate.d(_stmt);
    }
  }

  /**
   * Follows the same steps as deleteByUpdateDate. Only the holder and the bound value change.
   */
  @Override
  public void deleteByTabId(final int tabId) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteByTabId.a();
    int _argIndex = 1;
    // The int tabId is bound at index 1, the only ? in the SQL returned by that holder's c.
    _stmt.f0(_argIndex, tabId);
    __db.a();
    __db.i();
    try {
      _stmt.C();
      __db.m();
    } finally {
      __db.j();
      __preparedStmtOfDeleteByTabId.d(_stmt);
    }
  }

  /**
   * Returns the first row whose id matches, or null when no row matches. No transaction calls are
   * made, only b before the query.
   */
  @Override
  public News getById(final int id) {
    // SELECT * returns every column, and each one is then found by name below, so the mapping does
    // not rely on the table's column order.
    final String _sql = "SELECT * FROM News WHERE id=?";
    // The second argument is the number of ? in the SQL, here 1. getByTabIdAndNewsId passes 2 for
    // its two parameters.
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, id);
    __db.b();
    // The cursor and the statement are released in the finally below, so a failure while mapping a
    // row still reaches close and d.
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // Each index comes from b_2.a with the column name and is looked up once, before any row is
      // read. The same 22 names appear in every full-row reader in this class.
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
      final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
      final int _cursorIndexOfBody = b_2.a(_cursor, "body");
      final int _cursorIndexOfCategory = b_2.a(_cursor, "category");
      final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
      final int _cursorIndexOfSectionId = b_2.a(_cursor, "sectionId");
      final int _cursorIndexOfArchive = b_2.a(_cursor, "archive");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
      final int _cursorIndexOfContentSignLanguageVideo = b_2.a(_cursor, "contentSignLanguageVideo");
      final int _cursorIndexOfContentTypeId = b_2.a(_cursor, "contentTypeId");
      final News _result;
      // Only the first row is used. If the query returns no rows, moveToFirst is false and the
      // method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNewsId;
        _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        final int _tmpTabId;
        _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        final String _tmpTitle;
        // A String column is read with getString only when isNull is false. Otherwise the field
        // stays null, which mirrors the F versus y choice made when writing.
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final long _tmpPublishDate;
        // The date columns are read with getLong and no isNull check, matching how they are
        // written with no null branch.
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
        final int _tmpNewsOrder;
        _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
        // The gallery ids are the only Integer fields, so they alone keep null. A non-null value
        // is boxed from getInt.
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
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final boolean _tmpArchive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArchive);
        // Any nonzero value reads as true: 1 gives true, 0 gives false, and a stored 2 would also
        // give true.
        _tmpArchive = _tmp != 0;
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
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
        final String _tmpContentSignLanguageVideo;
        if (_cursor.isNull(_cursorIndexOfContentSignLanguageVideo)) {
          _tmpContentSignLanguageVideo = null;
        } else {
          _tmpContentSignLanguageVideo = _cursor.getString(_cursorIndexOfContentSignLanguageVideo);
        }
        final int _tmpContentTypeId;
        _tmpContentTypeId = _cursor.getInt(_cursorIndexOfContentTypeId);
        // The arguments follow the same order as the insert's columns, id first and contentTypeId
        // last. Changing the News constructor's parameter order needs a matching change in all
        // four row readers.
        _result = new News(_tmpId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpCategory,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpNewsOrder,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpSectionId,_tmpArchive,_tmpLanguageId,_tmpIsInReadingList,_tmpImageSubtitle,_tmpContentSignLanguageVideo,_tmpContentTypeId);
      } else {
        // No matching row gives null, so callers must handle a null News.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before d is called on the statement, and both happen whether the
      // method returns or throws.
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Both conditions must hold. If several rows match, only the first one the cursor returns is
   * mapped.
   */
  @Override
  public News getByTabIdAndNewsId(final int tabId, final int newsId) {
    // The SQL has no LIMIT, so when more than one row matches, which row comes first is left to
    // SQLite.
    final String _sql = "SELECT * FROM News WHERE tabId=? and newsId=?";
    final h0_2 _statement = h0_2.c(_sql, 2);
    int _argIndex = 1;
    _statement.f0(_argIndex, tabId);
    _argIndex = 2;
    // The index follows the order of the ? in the SQL: tabId is bound at 1 and newsId at 2.
    // Swapping the two arguments would query the wrong columns.
    _statement.f0(_argIndex, newsId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
      final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
      final int _cursorIndexOfBody = b_2.a(_cursor, "body");
      final int _cursorIndexOfCategory = b_2.a(_cursor, "category");
      final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
      final int _cursorIndexOfSectionId = b_2.a(_cursor, "sectionId");
      final int _cursorIndexOfArchive = b_2.a(_cursor, "archive");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
      final int _cursorIndexOfContentSignLanguageVideo = b_2.a(_cursor, "contentSignLanguageVideo");
      final int _cursorIndexOfContentTypeId = b_2.a(_cursor, "contentTypeId");
      final News _result;
      // As in getById, an empty result gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNewsId;
        _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        final int _tmpTabId;
        _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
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
        final int _tmpNewsOrder;
        _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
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
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final boolean _tmpArchive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp != 0;
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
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
        final String _tmpContentSignLanguageVideo;
        if (_cursor.isNull(_cursorIndexOfContentSignLanguageVideo)) {
          _tmpContentSignLanguageVideo = null;
        } else {
          _tmpContentSignLanguageVideo = _cursor.getString(_cursorIndexOfContentSignLanguageVideo);
        }
        final int _tmpContentTypeId;
        _tmpContentTypeId = _cursor.getInt(_cursorIndexOfContentTypeId);
        // Uses the same 22-argument order as getById. Both readers must change together if the
        // News constructor changes.
        _result = new News(_tmpId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpCategory,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpNewsOrder,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpSectionId,_tmpArchive,_tmpLanguageId,_tmpIsInReadingList,_tmpImageSubtitle,_tmpContentSignLanguageVideo,_tmpContentTypeId);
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
   * Only the id column is selected, so no News is built. The list keeps the cursor's row order,
   * and the SQL sets no ORDER BY.
   */
  @Override
  public List<Integer> getIdsByTabId(final int tabId) {
    // With no ORDER BY, the order of the returned ids is not fixed by the query.
    final String _sql = "SELECT id FROM News WHERE tabId=?";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, tabId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front. No matching rows gives an empty list, never
      // null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only column selected. A SQL NULL becomes a null element instead of being
        // changed to 0.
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

  /**
   * Returns the largest updateDate stored for the tab. Its value can be passed to
   * deleteByUpdateDate, which matches rows by that exact value.
   */
  @Override
  public long getMaxUpdateDate(final int tabId) {
    // An aggregate query returns exactly one row even when no row has this tabId. In that case the
    // row holds a NULL value.
    final String _sql = "SELECT max(updateDate) FROM News WHERE tabId=?";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, tabId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // When no row matches, moveToFirst still succeeds on the single NULL row. The result then
      // comes from getLong reading that NULL, not from the else branch.
      if (_cursor.moveToFirst()) {
        return _cursor.getLong(0);
      } else {
        // This branch runs only if the cursor has no first row at all.
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Returns the newsId values in the same order getByTabId returns full rows, so the two lists
   * line up position by position.
   */
  @Override
  public List<Integer> getNewsIdsByTabId(final int tabId) {
    // Rows are sorted by sectionId and then newsOrder, both ascending, and then by publishDate
    // newest first. Two rows with section 1 and order 2 come out with the later publishDate first.
    final String _sql = "SELECT newsId FROM News WHERE tabId=? ORDER BY sectionId, newsOrder, publishDate DESC";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, tabId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
      _statement.d();
    }
  }

  /**
   * Looks up a row by newsId alone, across all tabs, and returns null when none exists.
   */
  @Override
  public News getByNewsId(final int newsId) {
    // LIMIT 1 stops the query after one row. When several tabs hold the same newsId, the SQL does
    // not say which row is returned.
    final String _sql = "SELECT * FROM News WHERE newsId=? LIMIT 1";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, newsId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
      final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
      final int _cursorIndexOfBody = b_2.a(_cursor, "body");
      final int _cursorIndexOfCategory = b_2.a(_cursor, "category");
      final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
      final int _cursorIndexOfSectionId = b_2.a(_cursor, "sectionId");
      final int _cursorIndexOfArchive = b_2.a(_cursor, "archive");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
      final int _cursorIndexOfContentSignLanguageVideo = b_2.a(_cursor, "contentSignLanguageVideo");
      final int _cursorIndexOfContentTypeId = b_2.a(_cursor, "contentTypeId");
      final News _result;
      // The single row, if present, is mapped exactly as in getById.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNewsId;
        _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        final int _tmpTabId;
        _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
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
        final int _tmpNewsOrder;
        _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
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
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final boolean _tmpArchive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp != 0;
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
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
        final String _tmpContentSignLanguageVideo;
        if (_cursor.isNull(_cursorIndexOfContentSignLanguageVideo)) {
          _tmpContentSignLanguageVideo = null;
        } else {
          _tmpContentSignLanguageVideo = _cursor.getString(_cursorIndexOfContentSignLanguageVideo);
        }
        final int _tmpContentTypeId;
        _tmpContentTypeId = _cursor.getInt(_cursorIndexOfContentTypeId);
        _result = new News(_tmpId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpCategory,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpNewsOrder,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpSectionId,_tmpArchive,_tmpLanguageId,_tmpIsInReadingList,_tmpImageSubtitle,_tmpContentSignLanguageVideo,_tmpContentTypeId);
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
   * Builds one News per matching row, using the same mapping as the single-row readers.
   */
  @Override
  public List<News> getByTabId(final int tabId) {
    // Uses the same ORDER BY as getNewsIdsByTabId, so the position of each News matches the
    // position of its newsId in that list.
    final String _sql = "SELECT * FROM News WHERE tabId=? ORDER BY sectionId, newsOrder, publishDate DESC";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.f0(_argIndex, tabId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfNewsId = b_2.a(_cursor, "newsId");
      final int _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSubtitle = b_2.a(_cursor, "subtitle");
      final int _cursorIndexOfBody = b_2.a(_cursor, "body");
      final int _cursorIndexOfCategory = b_2.a(_cursor, "category");
      final int _cursorIndexOfPublishDate = b_2.a(_cursor, "publishDate");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfMediaLink = b_2.a(_cursor, "mediaLink");
      final int _cursorIndexOfSecondaryImageLink = b_2.a(_cursor, "secondaryImageLink");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final int _cursorIndexOfNewsOrder = b_2.a(_cursor, "newsOrder");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfVideoGalleryId = b_2.a(_cursor, "videoGalleryId");
      final int _cursorIndexOfSectionId = b_2.a(_cursor, "sectionId");
      final int _cursorIndexOfArchive = b_2.a(_cursor, "archive");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      final int _cursorIndexOfIsInReadingList = b_2.a(_cursor, "isInReadingList");
      final int _cursorIndexOfImageSubtitle = b_2.a(_cursor, "imageSubtitle");
      final int _cursorIndexOfContentSignLanguageVideo = b_2.a(_cursor, "contentSignLanguageVideo");
      final int _cursorIndexOfContentTypeId = b_2.a(_cursor, "contentTypeId");
      // The list is presized from getCount. A tab with no rows gives an empty list.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row 0 and the loop ends
      // after the last row.
      while(_cursor.moveToNext()) {
        final News _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNewsId;
        _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
        final int _tmpTabId;
        _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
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
        final int _tmpNewsOrder;
        _tmpNewsOrder = _cursor.getInt(_cursorIndexOfNewsOrder);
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
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final boolean _tmpArchive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp != 0;
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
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
        final String _tmpContentSignLanguageVideo;
        if (_cursor.isNull(_cursorIndexOfContentSignLanguageVideo)) {
          _tmpContentSignLanguageVideo = null;
        } else {
          _tmpContentSignLanguageVideo = _cursor.getString(_cursorIndexOfContentSignLanguageVideo);
        }
        final int _tmpContentTypeId;
        _tmpContentTypeId = _cursor.getInt(_cursorIndexOfContentTypeId);
        // Each row gets a fresh News built with the same argument order as the single-row readers.
        // It is added to the list in cursor order.
        _item = new News(_tmpId,_tmpNewsId,_tmpTabId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpCategory,_tmpPublishDate,_tmpUpdateDate,_tmpMediaLink,_tmpSecondaryImageLink,_tmpShareLink,_tmpNewsOrder,_tmpPhotoGalleryId,_tmpVideoGalleryId,_tmpSectionId,_tmpArchive,_tmpLanguageId,_tmpIsInReadingList,_tmpImageSubtitle,_tmpContentSignLanguageVideo,_tmpContentTypeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if building a News throws partway through the list, so the cursor and the
      // statement are always released.
      _cursor.close();
      _statement.d();
    }
  }
}
