package d2;

/** Room's RoomSQLiteQuery (a final class) under the short member names the DAOs call. */
public class h0_2 {
    public final androidx.room.RoomSQLiteQuery q;

    protected h0_2(androidx.room.RoomSQLiteQuery q) { this.q = q; }

    /**
     * acquire may reuse a pooled query. After d() returns it to the pool, this wrapper must not be
     * used.
     */
    public static h0_2 c(String sql, int argCount) {
        return new h0_2(androidx.room.RoomSQLiteQuery.acquire(sql, argCount));
    }

    /**
     * Argument indexes are 1-based, as in SQLite.
     */
    public void f0(int index, long value) { q.bindLong(index, value); }

    public void F(int index) { q.bindNull(index); }

    public void y(int index, String value) { q.bindString(index, value); }

    public void d() { q.release(); }
}
