/*
 * Runs a Room query for the d2 wrappers through c_2.
 */
package f2;

import android.database.Cursor;
import android.os.CancellationSignal;
import d2.RoomDatabase;
import d2.RoomSQLiteQuery;

public class DBUtil {
    /**
     * The wrappers are subclasses of the types c_2.a expects.
     */
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return c_2.a(db, query, maybeCopy, signal);
    }
}
