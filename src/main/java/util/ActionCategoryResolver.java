package util;

/** The app's unboxed enum values (ordinal + 1): the tab kind of a tab type is its value. */
public final class ActionCategoryResolver {

    public static int ordinalOf(int value) {
        return value;
    }

    public static int ordinal(int value) {
        return value;
    }

    public static int categoryOf(int value) {
        return value;
    }

    public static int resolve(int value) {
        return value;
    }
}
