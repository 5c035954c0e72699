/*
 * Stores and reads LiveBroadcast rows in the `LiveBroadcast` table of the f0_2 passed to the
 * constructor. The constructor builds three m subclasses and one k0_2 subclass. Each m subclass
 * pairs a SQL text from c() with a binder e() that copies one LiveBroadcast into numbered
 * parameters. The k0_2 subclass holds the unconditional delete. The write methods wrap each call
 * in the same sequence of __db calls, with j() in a finally block. Both readers run the same
 * displayOrder-sorted SELECT and map cursor rows back into LiveBroadcast objects with identical
 * column handling.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.content.model.LiveBroadcast;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveBroadcastDaoImpl extends LiveBroadcastDao {
  // The constructor passes this same instance into each m and k0_2 subclass, and every method
  // below also uses it.
  public final f0_2 __db;

  public final m __insertionAdapterOfLiveBroadcast;

  public final m __deletionAdapterOfLiveBroadcast;

  public final m __updateAdapterOfLiveBroadcast;

  public final k0_2 __preparedStmtOfDeleteAll;

  public LiveBroadcastDaoImpl(f0_2 __db) {
    this.__db = __db;
    // Parameter positions 1 to 8 follow the column list in c(), so a new column means changing the
    // SQL and this binder in the same order.
    this.__insertionAdapterOfLiveBroadcast = new m(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE makes a row that collides on a unique key overwrite the stored one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `LiveBroadcast` (`id`,`url`,`cmsId`,`title`,`description`,`updateDate`,`displayOrder`,`languageId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Object o) {
        LiveBroadcast value = (LiveBroadcast) o;
        stmt.f0(1, value.getId());
        // Nullable strings are bound with F when null and with y otherwise; for example, a
        // broadcast with no url gets F(2). id, cmsId, updateDate, displayOrder and languageId
        // always go through f0.
        if (value.getUrl() == null) {
          stmt.F(2);
        } else {
          stmt.y(2, value.getUrl());
        }
        stmt.f0(3, value.getCmsId());
        if (value.getTitle() == null) {
          stmt.F(4);
        } else {
          stmt.y(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.F(5);
        } else {
          stmt.y(5, value.getDescription());
        }
        stmt.f0(6, value.getUpdateDate());
        stmt.f0(7, value.getDisplayOrder());
        stmt.f0(8, value.getLanguageId());
      }
    };
    this.__deletionAdapterOfLiveBroadcast = new m(__db) {
      @Override
      public String c() {
        // Rows are matched only on id, so the other fields of the passed item do not affect which
        // row is removed.
        return "DELETE FROM `LiveBroadcast` WHERE `id` = ?";
      }

      @Override
      public void e(f_2 stmt, Object o) {
        stmt.f0(1, ((LiveBroadcast) o).getId());
      }
    };
    this.__updateAdapterOfLiveBroadcast = new m(__db) {
      @Override
      public String c() {
        // UPDATE OR ABORT stops this statement on a constraint violation rather than replacing
        // rows.
        return "UPDATE OR ABORT `LiveBroadcast` SET `id` = ?,`url` = ?,`cmsId` = ?,`title` = ?,`description` = ?,`updateDate` = ?,`displayOrder` = ?,`languageId` = ? WHERE `id` = ?";
      }

      @Override
      public void e(f_2 stmt, Object o) {
        LiveBroadcast value = (LiveBroadcast) o;
        stmt.f0(1, value.getId());
        if (value.getUrl() == null) {
          stmt.F(2);
        } else {
          stmt.y(2, value.getUrl());
        }
        stmt.f0(3, value.getCmsId());
        if (value.getTitle() == null) {
          stmt.F(4);
        } else {
          stmt.y(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.F(5);
        } else {
          stmt.y(5, value.getDescription());
        }
        stmt.f0(6, value.getUpdateDate());
        stmt.f0(7, value.getDisplayOrder());
        stmt.f0(8, value.getLanguageId());
        // Position 9 fills the WHERE clause with the same id as position 1, so the row is located
        // by the item's id and that id is written back unchanged.
        stmt.f0(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new k0_2(__db) {
      @Override
      public String c() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM LiveBroadcast";
        return _query;
      }
    };
  }

  public void delete(final Object o) {
    // The cast runs before any __db call, so an argument that is not a LiveBroadcast throws
    // ClassCastException without touching the database.
    final LiveBroadcast item = (LiveBroadcast) o;
    __db.b();
    __db.a();
    __db.i();
    try {
      __deletionAdapterOfLiveBroadcast.f(item);
      __db.m();
    } finally {
      // j() sits in finally, so it is reached whether the adapter call succeeds or throws; m() is
      // skipped on a throw because it follows the adapter call inside the try.
      __db.j();
    }
  }

  public void update(final Object o) {
    // Uses the same cast and call sequence as delete, but goes through the update adapter; if no
    // stored row has the item's id, the UPDATE matches nothing.
    final LiveBroadcast item = (LiveBroadcast) o;
    __db.b();
    __db.a();
    __db.i();
    try {
      __updateAdapterOfLiveBroadcast.f(item);
      __db.m();
    } finally {
      __db.j();
    }
  }

  public void insertAll(final List<? extends LiveBroadcast> articles) {
    __db.b();
    __db.a();
    __db.i();
    try {
      // The whole list is handed to g in one call placed between i() and m().
      __insertionAdapterOfLiveBroadcast.g(articles);
      __db.m();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // The statement is obtained before the try and handed back to d() in the finally after j(), so
    // it is returned even when C() throws.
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
  public List<LiveBroadcast> getAll() {
    // Rows come back in ascending displayOrder; SQL leaves the relative order of rows with equal
    // displayOrder unspecified.
    final String _sql = "SELECT * FROM LiveBroadcast ORDER BY displayOrder";
    final h0_2 _statement = h0_2.c(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of SELECT *.
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfCmsId = b_2.a(_cursor, "cmsId");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfDescription = b_2.a(_cursor, "description");
      final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
      final int _cursorIndexOfDisplayOrder = b_2.a(_cursor, "displayOrder");
      final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
      // The list is sized from the row count; an empty table leaves the loop unrun and returns an
      // empty list.
      final List<LiveBroadcast> _result = new ArrayList<LiveBroadcast>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveBroadcast _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUrl;
        // Only the three text columns are checked with isNull; the numeric columns are read
        // directly with getInt or getLong.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpCmsId;
        _tmpCmsId = _cursor.getInt(_cursorIndexOfCmsId);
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
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        _item = new LiveBroadcast(_tmpId,_tmpUrl,_tmpCmsId,_tmpTitle,_tmpDescription,_tmpUpdateDate,_tmpDisplayOrder,_tmpLanguageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and _statement.d() is called in finally, so both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.d();
    }
  }

  @Override
  public LiveData<List<LiveBroadcast>> observeAll() {
    final String _sql = "SELECT * FROM LiveBroadcast ORDER BY displayOrder";
    final h0_2 _statement = h0_2.c(_sql, 0);
    // The array names LiveBroadcast as the table this result depends on, and the Callable below
    // reruns the full query each time it is called.
    return __db.e.b(new String[]{"LiveBroadcast"}, false, new Callable<List<LiveBroadcast>>() {
      @Override
      public List<LiveBroadcast> call() {
        // Each call opens a fresh cursor on the shared _statement and closes it in its own
        // finally, but leaves _statement in place so later calls can reuse it.
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.a(_cursor, "id");
          final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
          final int _cursorIndexOfCmsId = b_2.a(_cursor, "cmsId");
          final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
          final int _cursorIndexOfDescription = b_2.a(_cursor, "description");
          final int _cursorIndexOfUpdateDate = b_2.a(_cursor, "updateDate");
          final int _cursorIndexOfDisplayOrder = b_2.a(_cursor, "displayOrder");
          final int _cursorIndexOfLanguageId = b_2.a(_cursor, "languageId");
          final List<LiveBroadcast> _result = new ArrayList<LiveBroadcast>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveBroadcast _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpCmsId;
            _tmpCmsId = _cursor.getInt(_cursorIndexOfCmsId);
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
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final int _tmpLanguageId;
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            _item = new LiveBroadcast(_tmpId,_tmpUrl,_tmpCmsId,_tmpTitle,_tmpDescription,_tmpUpdateDate,_tmpDisplayOrder,_tmpLanguageId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // _statement.d() is deferred to finalization of this Callable because every call() made on
        // it shares the same statement.
        _statement.d();
      }
    });
  }
}
