/*
 * Lets statement classes be built from d2.RoomDatabase.
 */
package d2;

public abstract class SharedSQLiteStatement extends k0_2 {
    /**
     * Passes the wrapper on to k0_2.
     */
    public SharedSQLiteStatement(RoomDatabase db) { super(db); }
}
