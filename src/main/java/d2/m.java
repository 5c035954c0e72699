package d2;

import g2.f_2;
import java.util.Arrays;

/**
 * Room's EntityInsertionAdapter and EntityDeletionOrUpdateAdapter under the one short name the DAOs call: {@code e} (or {@code bind})
 * binds a row, {@code f} handles one (delete/update), {@code g} and {@code h} insert an Iterable or an array.
 */
public abstract class m<T> extends k0_2 {
    public m(f0_2 db) { super(db); }

    public void e(f_2 statement, T value) { bind(statement, value); }

    public void bind(g2.SupportSQLiteStatement statement, T value) {
        // Subclasses must override bind. Otherwise every write throws, with the SQL as the
        // message.
        throw new UnsupportedOperationException(c());
    }

    public final int f(T value) {
        f_2 statement = a();
        try {
            e(statement, value);
            return statement.C();
        } finally {
            // The statement is released even when binding or the write throws, so the lock is
            // never left held.
            d(statement);
        }
    }

    public final void g(Iterable<? extends T> values) {
        f_2 statement = a();
        try {
            for (T value : values) {
                // One compiled statement is rebound for each value. An empty Iterable inserts
                // nothing.
                e(statement, value);
                statement.s.executeInsert();
            }
        } finally {
            d(statement);
        }
    }

    /**
     * Arrays.asList wraps the array without copying it.
     */
    public final void h(T[] values) { g(Arrays.asList(values)); }
}
