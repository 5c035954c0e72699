/*
 * Short-named binders forwarding to the androidx statement.
 */
package g2;

/**
 * f0 binds a long, F binds null and y binds a string, each at a 1-based index.
 */
public class f_2 extends SupportSQLiteStatement {
    public f_2(androidx.sqlite.db.SupportSQLiteStatement s) { super(s); }

    public void f0(int index, long value) { bindLong(index, value); }

    public void F(int index) { bindNull(index); }

    public void y(int index, String value) { bindString(index, value); }
}
