/*
 * Same column lookup as CursorUtil.a.
 */
package f2;

import android.database.Cursor;

public class b_2 {
    /**
     * Throws IllegalArgumentException for an absent column.
     */
    public static int a(Cursor cursor, String column) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
