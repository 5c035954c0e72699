/*
 * Wraps a Room database and forwards each short method to one of its thread checks or transaction
 * calls. Callers must pair i() with j() in a finally block and call m() in between to commit,
 * because Room's endTransaction rolls back otherwise. Tracker routes both of its methods to the
 * invalidation tracker's createLiveData.
 */
package d2;

import androidx.lifecycle.LiveData;
import java.util.concurrent.Callable;

/** Room's RoomDatabase under the short member names the DAOs call, delegating to the real one. */
public class f0_2 {
    public final androidx.room.RoomDatabase db;
    public final Tracker e;

    public f0_2(androidx.room.RoomDatabase db) {
        this.db = db;
        // One Tracker is built per wrapper, over the same database.
        this.e = new Tracker(db);
    }

    public void a() { db.assertNotMainThread(); }

    public void b() { db.assertNotSuspendingTransaction(); }

    public void i() { db.beginTransaction(); }

    public void m() { db.setTransactionSuccessful(); }

    public void j() { db.endTransaction(); }

    /** The invalidation tracker's LiveData factory. */
    public static final class Tracker {
        private final androidx.room.RoomDatabase db;

        Tracker(androidx.room.RoomDatabase db) { this.db = db; }

        public <T> LiveData<T> b(String[] tables, boolean inTransaction, Callable<T> compute) {
            return db.getInvalidationTracker().createLiveData(tables, inTransaction, compute);
        }

        public <T> LiveData<T> createLiveData(String[] tables, boolean inTransaction, Callable<T> compute) {
            // Both names return the same kind of LiveData, which recomputes when the listed tables
            // change.
            return b(tables, inTransaction, compute);
        }
    }
}
