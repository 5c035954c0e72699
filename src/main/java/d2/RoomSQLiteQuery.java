/*
 * Wraps a pooled Room query so it can be passed where h0_2 is expected.
 */
package d2;

/**
 * The constructor is package-private, so outside this package instances come from acquire.
 */
public class RoomSQLiteQuery extends h0_2 {
    RoomSQLiteQuery(androidx.room.RoomSQLiteQuery q) { super(q); }

    /**
     * Takes a pooled Room query sized for argCount parameters.
     */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void bindLong(int index, long value) { f0(index, value); }
}
