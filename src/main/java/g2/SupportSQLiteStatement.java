package g2;

/** androidx.sqlite's SupportSQLiteStatement under the name the Tab and ReadingList DAOs use, with {@code C()} = executeUpdateDelete. */
public class SupportSQLiteStatement {
    public final androidx.sqlite.db.SupportSQLiteStatement s;

    public SupportSQLiteStatement(androidx.sqlite.db.SupportSQLiteStatement s) { this.s = s; }

    public void bindLong(int index, long value) { s.bindLong(index, value); }

    public void bindNull(int index) { s.bindNull(index); }

    public void bindString(int index, String value) { s.bindString(index, value); }

    public int C() { return s.executeUpdateDelete(); }
}
