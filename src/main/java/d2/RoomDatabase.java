package d2;

/** The same database wrapper under the name the Tab and ReadingList DAOs use. */
public class RoomDatabase extends f0_2 {
    public RoomDatabase(androidx.room.RoomDatabase db) { super(db); }
}
