package androidx.appcompat.widget;

/** The tab kinds a list page can show, and the tab type code the server sends for each. */
public final class n0_2 {

    private static final int[] KINDS = {1, 2, 3, 4, 5, 6};

    public static int[] a() {
        return KINDS;
    }

    public static int b(int kind) {
        return kind;
    }
}
