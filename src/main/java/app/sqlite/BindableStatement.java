/*
 * Closeable statement whose parameters are set by position, with one bind method per value type.
 */
package app.sqlite;

import java.io.Closeable;

public interface BindableStatement extends Closeable {

    void bindNull(int index);
    void bindDouble(int index, double value);
    void bindLong(int index, long value);
    void bindBlob(int index, byte[] value);
    void bindString(int index, String value);

}
