/*
 * Looks up column indexes for cursor readers.
 */
package f2;

import android.database.Cursor;

public class CursorUtil {
    /**
     * Throws IllegalArgumentException when the cursor lacks the column.
     */
    public static int a(Cursor cursor, String column) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
