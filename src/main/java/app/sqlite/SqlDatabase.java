/*
 * Closeable database handle covering transactions, cursor queries, raw SQL execution, the list of
 * attached databases and compiling reusable statements.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {

    SqliteStatement compileStatement(String sql);
    boolean inTransaction();
    Cursor query(SqlQuery query);
    boolean isWriteAheadLoggingEnabled();
    void beginTransaction();
    void endTransaction();
    boolean isOpen();
    void setTransactionSuccessful();
    void beginTransactionNonExclusive();
    /**
     * Works like query, but the CancellationSignal lets the caller abort the running query.
     */
    Cursor queryWithSignal(SqlQuery query, CancellationSignal cancellationSignal);
    List<Pair<String, String>> getAttachedDbs();
    Cursor rawQuery(String sql);
    void execSQL(String sql);

}
