/*
 * Stores and reads tab rows of the Tab table in a Room database, grouped by language id. The
 * constructor builds two reusable statements: an insert adapter whose bind fills nine parameters
 * from a Tab, and a shared delete filtered by languageId. deleteByLanguage and insertTabs each
 * wrap their write in __db calls inside a try/finally, so the closing call runs even when the
 * write throws. TabDao.replaceTabs calls them in that order. getTabs and getMenuTabs run a bound
 * query and map each cursor row back to a Tab in displayOrder order, releasing the cursor and
 * query in finally.
 */
package app.data.dao;

import android.database.Cursor;

import app.content.model.Tab;
import d2.RoomDatabase;
import d2.RoomSQLiteQuery;
import d2.SharedSQLiteStatement;
import d2.m;
import f2.CursorUtil;
import f2.DBUtil;
import g2.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TabDaoImpl extends TabDao {
    /**
     * Database handle used by every method here for both reads and writes.
     */
    public final RoomDatabase __db;
    
    /**
     * Insert adapter whose bind and SQL text are defined together in the constructor; insertTabs
     * hands it the whole list.
     */
    public final m insertAdapter;
    
    
    /**
     * Reused delete statement with one parameter, the language id, which is bound afresh on each
     * deleteByLanguage call.
     */
    public final SharedSQLiteStatement deleteStatement;
    
    public TabDaoImpl(RoomDatabase database) {
        super();
        
        this.__db = database;
        // Parameter positions 1 to 9 follow the column order in the INSERT text below, so
        // reordering either side alone would put values in the wrong columns.
        this.insertAdapter = new m(database) {
            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, Object tabObj) {
                Tab tab = (Tab) tabObj;
                sqliteStatement.bindLong(1, (long) tab.getId());
                // Name, color and headlineCount may be null and are bound as SQL NULL; the other
                // fields are primitives or booleans and are bound directly.
                if (tab.getName() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, tab.getName());
                }
                if (tab.getColor() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, tab.getColor());
                }
                // Booleans are stored as integers, with true binding 1 and false binding 0; the
                // readers below turn any nonzero value back into true.
                sqliteStatement.bindLong(4, tab.isPushAvailable() ? (long) 1 : 0);
                if (tab.getHeadlineCount() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, (long) tab.getHeadlineCount().intValue());
                }
                sqliteStatement.bindLong(6, (long) tab.getDisplayOrder());
                sqliteStatement.bindLong(7, (long) tab.getType());
                sqliteStatement.bindLong(8, tab.getMenuVisible() ? (long) 1 : 0);
                sqliteStatement.bindLong(9, (long) tab.getLanguageId());
            }
            
            @Override
            public String c() {
                // On a uniqueness conflict SQLite replaces the existing row instead of failing, so
                // a clashing tab overwrites the stored one rather than aborting the batch.
                return "INSERT OR REPLACE INTO `Tab` (`id`,`name`,`color`,`isPushAvailable`,`headlineCount`,`displayOrder`,`type`,`menuVisible`,`languageId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                // Removes every tab of one language, whatever its menuVisible or type.
                return "DELETE FROM Tab WHERE languageId=?";
            }
        };
    }
    
    @Override
    public void deleteByLanguage(int i) {
        this.__db.b();
        SupportSQLiteStatement acquire = this.deleteStatement.a();
        // The id is bound before the write begins; because the statement is reused, each call
        // overwrites the previous binding.
        acquire.bindLong(1, (long) i);
        this.__db.a();
        this.__db.i();
        // __db.m() is reached only if acquire.C() returns normally, while __db.j() and the release
        // below run on both success and failure.
        try {
            acquire.C();
            this.__db.m();
        } finally {
            this.__db.j();
            // hand the shared statement back for reuse
            if (acquire == this.deleteStatement.c) {
                this.deleteStatement.a.set(false);
            }
        }
    }
    
    /**
     * Writes the whole list through insertAdapter in one guarded block; TabDao.replaceTabs calls
     * it only with a non-empty list, after deleting that language's rows.
     */
    public void insertTabs(List<? extends Tab> list) {
        this.__db.b();
        this.__db.a();
        this.__db.i();
        try {
            // If g throws partway, __db.m() is skipped and control goes straight to __db.j().
            this.insertAdapter.g(list);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }
    
    @Override
    public List<Tab> getTabs(int i) {
        // Selects every tab of the language, sorted ascending by displayOrder, with the language
        // id as the only bound parameter.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Tab WHERE languageId=? ORDER BY displayOrder", 1);
        acquire.bindLong(1, (long) i);
        this.__db.b();
        Cursor columnIndexOrThrow = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Each column name is looked up once, before the loop, and the result is reused for
            // every row, so the mapping does not depend on the column order SELECT * returns.
            int columnIndexOrThrow2 = CursorUtil.a(columnIndexOrThrow, "id");
            int columnIndexOrThrow3 = CursorUtil.a(columnIndexOrThrow, "name");
            int columnIndexOrThrow4 = CursorUtil.a(columnIndexOrThrow, "color");
            int columnIndexOrThrow5 = CursorUtil.a(columnIndexOrThrow, "isPushAvailable");
            int columnIndexOrThrow6 = CursorUtil.a(columnIndexOrThrow, "headlineCount");
            int columnIndexOrThrow7 = CursorUtil.a(columnIndexOrThrow, "displayOrder");
            int columnIndexOrThrow8 = CursorUtil.a(columnIndexOrThrow, "type");
            int columnIndexOrThrow9 = CursorUtil.a(columnIndexOrThrow, "menuVisible");
            int columnIndexOrThrow10 = CursorUtil.a(columnIndexOrThrow, "languageId");
            // Presized to the row count; a language with no tabs yields an empty list, not null.
            ArrayList arrayList = new ArrayList(columnIndexOrThrow.getCount());
            while (columnIndexOrThrow.moveToNext()) {
                int i2 = columnIndexOrThrow.getInt(columnIndexOrThrow2);
                String string = columnIndexOrThrow.isNull(columnIndexOrThrow3) ? null : columnIndexOrThrow.getString(columnIndexOrThrow3);
                String string2 = columnIndexOrThrow.isNull(columnIndexOrThrow4) ? null : columnIndexOrThrow.getString(columnIndexOrThrow4);
                // A stored 0 reads as false and any other value as true, which matches the 1 or 0
                // written by the insert adapter.
                boolean z = columnIndexOrThrow.getInt(columnIndexOrThrow5) != 0;
                // A NULL headlineCount stays a null Integer rather than becoming 0.
                Integer valueOf = columnIndexOrThrow.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow6));
                arrayList.add(new Tab(i2, string, string2, z, valueOf, columnIndexOrThrow.getInt(columnIndexOrThrow7), columnIndexOrThrow.getInt(columnIndexOrThrow8), columnIndexOrThrow.getInt(columnIndexOrThrow9) != 0, columnIndexOrThrow.getInt(columnIndexOrThrow10)));
            }
            return arrayList;
        } finally {
            // Runs after the return value is built and also when a row read throws, so the cursor
            // and query are released on every path.
            columnIndexOrThrow.close();
            acquire.d();
        }
    }
    
    @Override
    public List<Tab> getMenuTabs(int i) {
        // Same query as getTabs, narrowed to rows whose stored menuVisible is 1, which the adapter
        // writes when getMenuVisible() is true. For example, tabs at displayOrder 2 (hidden) and 5
        // (visible) return only the one at 5.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Tab WHERE languageId=? and menuVisible = 1 ORDER BY displayOrder", 1);
        acquire.bindLong(1, (long) i);
        this.__db.b();
        Cursor columnIndexOrThrow = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The row mapping below repeats getTabs, so a change to the Tab columns must be made
            // in both methods.
            int columnIndexOrThrow2 = CursorUtil.a(columnIndexOrThrow, "id");
            int columnIndexOrThrow3 = CursorUtil.a(columnIndexOrThrow, "name");
            int columnIndexOrThrow4 = CursorUtil.a(columnIndexOrThrow, "color");
            int columnIndexOrThrow5 = CursorUtil.a(columnIndexOrThrow, "isPushAvailable");
            int columnIndexOrThrow6 = CursorUtil.a(columnIndexOrThrow, "headlineCount");
            int columnIndexOrThrow7 = CursorUtil.a(columnIndexOrThrow, "displayOrder");
            int columnIndexOrThrow8 = CursorUtil.a(columnIndexOrThrow, "type");
            int columnIndexOrThrow9 = CursorUtil.a(columnIndexOrThrow, "menuVisible");
            int columnIndexOrThrow10 = CursorUtil.a(columnIndexOrThrow, "languageId");
            ArrayList arrayList = new ArrayList(columnIndexOrThrow.getCount());
            while (columnIndexOrThrow.moveToNext()) {
                int i2 = columnIndexOrThrow.getInt(columnIndexOrThrow2);
                String string = columnIndexOrThrow.isNull(columnIndexOrThrow3) ? null : columnIndexOrThrow.getString(columnIndexOrThrow3);
                String string2 = columnIndexOrThrow.isNull(columnIndexOrThrow4) ? null : columnIndexOrThrow.getString(columnIndexOrThrow4);
                boolean z = columnIndexOrThrow.getInt(columnIndexOrThrow5) != 0;
                Integer valueOf = columnIndexOrThrow.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(columnIndexOrThrow.getInt(columnIndexOrThrow6));
                arrayList.add(new Tab(i2, string, string2, z, valueOf, columnIndexOrThrow.getInt(columnIndexOrThrow7), columnIndexOrThrow.getInt(columnIndexOrThrow8), columnIndexOrThrow.getInt(columnIndexOrThrow9) != 0, columnIndexOrThrow.getInt(columnIndexOrThrow10)));
            }
            return arrayList;
        } finally {
            // Releases the cursor and query on every exit path, as in getTabs.
            columnIndexOrThrow.close();
            acquire.d();
        }
    }
}
