/*
 * Unwraps the d2 database and query objects.
 */
package f2;

import android.database.Cursor;
import android.os.CancellationSignal;
import d2.f0_2;
import d2.h0_2;

public class c_2 {
    public static Cursor a(f0_2 db, h0_2 query, boolean maybeCopy, CancellationSignal signal) {
        // Hands them to Room's DBUtil.query, which returns the cursor.
        return androidx.room.util.DBUtil.query(db.db, query.q, maybeCopy, signal);
    }
}
