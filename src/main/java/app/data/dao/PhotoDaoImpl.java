/*
 * Stores and reads Photo rows in the `Photo` table of the f0_2 passed in. The constructor builds
 * an m subclass and a k0_2 subclass. The m subclass's c() gives the INSERT OR REPLACE text, and
 * its e() binds a Photo's eight fields in column order. The k0_2 subclass holds the statement that
 * deletes every row. insertAll and deleteAll wrap these in the same __db call sequence, with j()
 * in a finally, and findByGalleryId maps a filtered SELECT back into Photo objects.
 */
package app.data.dao;

import android.database.Cursor;

import app.content.model.Photo;

import d2.f0_2;
import d2.h0_2;
import d2.k0_2;
import d2.m;

import f2.b_2;
import f2.c_2;

import g2.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDaoImpl extends PhotoDao {
  public final f0_2 __db;

  public final m __insertionAdapterOfPhoto;

  public final k0_2 __preparedStmtOfDeleteAll;

  public PhotoDaoImpl(f0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new m(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `Photo` (`id`,`photoGalleryId`,`title`,`description`,`link`,`author`,`date`,`shareLink`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Object o) {
        Photo value = (Photo) o;
        // id, photoGalleryId and date go through f0 with no null check. The five text fields go
        // through F when null and through y otherwise; for example, a photo with no author gets
        // F(6).
        stmt.f0(1, value.getId());
        stmt.f0(2, value.getPhotoGalleryId());
        if (value.getTitle() == null) {
          stmt.F(3);
        } else {
          stmt.y(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.F(4);
        } else {
          stmt.y(4, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.F(5);
        } else {
          stmt.y(5, value.getLink());
        }
        if (value.getAuthor() == null) {
          stmt.F(6);
        } else {
          stmt.y(6, value.getAuthor());
        }
        stmt.f0(7, value.getDate());
        if (value.getShareLink() == null) {
          stmt.F(8);
        } else {
          stmt.y(8, value.getShareLink());
        }
      }
    };
    // allocated but never used
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new k0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM Photo";
        return _query;
      }
    };
  }

  // This method is not declared in PhotoDao, so it is reachable only through a PhotoDaoImpl
  // reference; it passes the whole list to g in one call placed between i() and m().
  public void insertAll(final List<? extends Photo> users) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __insertionAdapterOfPhoto.g(users);
      __db.m();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // The statement is taken before the try and handed back to d() in the finally after j(), so it
    // is returned even when C() throws.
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
  public List<Photo> findByGalleryId(final int galleryId) {
    // There is no ORDER BY, so the order of photos within a gallery is whatever the database
    // returns; a gallery id with no rows yields an empty list.
    final String _sql = "SELECT * FROM Photo WHERE photoGalleryId=?";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    // The single ? placeholder is filled at position 1 with galleryId.
    _statement.f0(_argIndex, galleryId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // Column positions are resolved by name before the loop, so the constructor call below does
      // not depend on the column order of SELECT *.
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfPhotoGalleryId = b_2.a(_cursor, "photoGalleryId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.a(_cursor, "description");
      final int _cursorIndexOfLink = b_2.a(_cursor, "link");
      final int _cursorIndexOfAuthor = b_2.a(_cursor, "author");
      final int _cursorIndexOfDate = b_2.a(_cursor, "date");
      final int _cursorIndexOfShareLink = b_2.a(_cursor, "shareLink");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPhotoGalleryId;
        _tmpPhotoGalleryId = _cursor.getInt(_cursorIndexOfPhotoGalleryId);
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
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        // The arguments follow the same field order as the insert binder, with date carried as the
        // long read by getLong.
        _item = new Photo(_tmpId,_tmpPhotoGalleryId,_tmpTitle,_tmpDescription,_tmpLink,_tmpAuthor,_tmpDate,_tmpShareLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and calling _statement.d() in finally covers both a normal return and
      // an exception while mapping rows.
      _cursor.close();
      _statement.d();
    }
  }
}
