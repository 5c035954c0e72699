/*
 * Stores and reads Language rows in a `Language` table for the LanguageDao contract. The
 * constructor builds two SQL helpers on the shared __db handle: an insert-or-replace adapter that
 * binds seven Language fields, and a prepared DELETE of every row. insertAll and clear run their
 * write between __db.i() and __db.j(), with j in a finally block. getAll and getByKey build a
 * statement, run it through c_2.a and map each cursor row back into a Language. Column positions
 * are looked up by name, so the mapping holds whatever column order SELECT * returns.
 */
package app.data.dao;

import android.database.Cursor;

import app.content.model.Language;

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
public final class LanguageDaoImpl extends LanguageDao {
  // Handle shared by every method; each one calls __db.b() before executing SQL.
  public final f0_2 __db;

  public final m __insertionAdapterOfLanguage;

  public final k0_2 __preparedStmtOfDeleteAll;

  public LanguageDaoImpl(f0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguage = new m(__db) {
      @Override
      public String c() {
        // OR REPLACE makes a row that collides with an existing one on a unique or primary key
        // replace it instead of failing the batch. The seven placeholders follow the column list
        // order.
        return "INSERT OR REPLACE INTO `Language` (`id`,`name`,`code`,`align`,`breakingNewsIndex`,`hotNewsIndex`,`displayOrder`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Object o) {
        Language value = (Language) o;
        // Bind indices 1 to 7 match the placeholder order above. Each of the three String fields
        // goes to F(index) when null and to y(index, value) otherwise, while the four int fields
        // always go through f0.
        stmt.f0(1, value.getId());
        if (value.getName() == null) {
          stmt.F(2);
        } else {
          stmt.y(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.F(3);
        } else {
          stmt.y(3, value.getCode());
        }
        if (value.getAlign() == null) {
          stmt.F(4);
        } else {
          stmt.y(4, value.getAlign());
        }
        stmt.f0(5, value.getBreakingNewsIndex());
        stmt.f0(6, value.getHotNewsIndex());
        stmt.f0(7, value.getDisplayOrder());
      }
    };
    // allocated but never used
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // This statement has no placeholders, so clear binds nothing before executing it.
    this.__preparedStmtOfDeleteAll = new k0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM Language";
        return _query;
      }
    };
  }

  // The whole list goes through one adapter call between i() and j(). m() is reached only if
  // g(languages) returns normally, and j() runs in the finally block either way.
  public void insertAll(final List<? extends Language> languages) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __insertionAdapterOfLanguage.g(languages);
      __db.m();
    } finally {
      __db.j();
    }
  }

  @Override
  public void clear() {
    __db.b();
    // The statement is taken from the helper before the write and handed back through d(_stmt) in
    // the finally block, after j(). It is handed back even when execution throws.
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
  public List<Language> getAll() {
    // Rows come back sorted by displayOrder ascending; rows with equal displayOrder keep whatever
    // order the database yields.
    final String _sql = "SELECT * FROM Language ORDER BY displayOrder";
    // The second argument matches the number of ? placeholders, here zero.
    final h0_2 _statement = h0_2.c(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfName = b_2.a(_cursor, "name");
      final int _cursorIndexOfCode = b_2.a(_cursor, "code");
      final int _cursorIndexOfAlign = b_2.a(_cursor, "align");
      final int _cursorIndexOfBreakingNewsIndex = b_2.a(_cursor, "breakingNewsIndex");
      final int _cursorIndexOfHotNewsIndex = b_2.a(_cursor, "hotNewsIndex");
      final int _cursorIndexOfDisplayOrder = b_2.a(_cursor, "displayOrder");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Language _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Only the three text columns are null-checked, so a SQL NULL becomes a Java null; the int
        // columns are read with getInt directly.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpAlign;
        if (_cursor.isNull(_cursorIndexOfAlign)) {
          _tmpAlign = null;
        } else {
          _tmpAlign = _cursor.getString(_cursorIndexOfAlign);
        }
        final int _tmpBreakingNewsIndex;
        _tmpBreakingNewsIndex = _cursor.getInt(_cursorIndexOfBreakingNewsIndex);
        final int _tmpHotNewsIndex;
        _tmpHotNewsIndex = _cursor.getInt(_cursorIndexOfHotNewsIndex);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item = new Language(_tmpId,_tmpName,_tmpCode,_tmpAlign,_tmpBreakingNewsIndex,_tmpHotNewsIndex,_tmpDisplayOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and calling _statement.d() sit in finally, so both run even if mapping
      // a row throws.
      _cursor.close();
      _statement.d();
    }
  }

  @Override
  public Language getByKey(final String code) {
    // The lookup uses the code column rather than id. With no ORDER BY, if several rows share a
    // code, the first row the cursor yields is returned.
    final String _sql = "SELECT * FROM Language WHERE code=?";
    final h0_2 _statement = h0_2.c(_sql, 1);
    int _argIndex = 1;
    // A null code takes the F branch at placeholder 1, and any other value takes the y branch.
    if (code == null) {
      _statement.F(_argIndex);
    } else {
      _statement.y(_argIndex, code);
    }
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfName = b_2.a(_cursor, "name");
      final int _cursorIndexOfCode = b_2.a(_cursor, "code");
      final int _cursorIndexOfAlign = b_2.a(_cursor, "align");
      final int _cursorIndexOfBreakingNewsIndex = b_2.a(_cursor, "breakingNewsIndex");
      final int _cursorIndexOfHotNewsIndex = b_2.a(_cursor, "hotNewsIndex");
      final int _cursorIndexOfDisplayOrder = b_2.a(_cursor, "displayOrder");
      final Language _result;
      // Only the first row is mapped. An empty result returns null, so callers must handle a
      // missing language.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpAlign;
        if (_cursor.isNull(_cursorIndexOfAlign)) {
          _tmpAlign = null;
        } else {
          _tmpAlign = _cursor.getString(_cursorIndexOfAlign);
        }
        final int _tmpBreakingNewsIndex;
        _tmpBreakingNewsIndex = _cursor.getInt(_cursorIndexOfBreakingNewsIndex);
        final int _tmpHotNewsIndex;
        _tmpHotNewsIndex = _cursor.getInt(_cursorIndexOfHotNewsIndex);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _result = new Language(_tmpId,_tmpName,_tmpCode,_tmpAlign,_tmpBreakingNewsIndex,_tmpHotNewsIndex,_tmpDisplayOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }
}
