package d2;

import g2.f_2;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room's SharedSQLiteStatement under the short names the DAOs call: {@code c()} is createQuery, {@code a()} acquire,
 * {@code d(stmt)} release; the lock {@code a} and the cached statement {@code c} are public, as the DAOs release inline.
 */
public abstract class k0_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final f0_2 db;
    public volatile f_2 c;

    public k0_2(f0_2 db) { this.db = db; }

    public abstract String c();

    public f_2 a() {
        db.a();
        // While the cached statement is held, another caller gets a fresh statement, so no two
        // callers share one.
        if (!a.compareAndSet(false, true)) {
            return new f_2(db.db.compileStatement(c()));
        }
        if (c == null) {
            c = new f_2(db.db.compileStatement(c()));
        }
        return c;
    }

    /**
     * Only releasing the cached statement frees the lock. Fresh statements are simply dropped.
     */
    public void d(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
