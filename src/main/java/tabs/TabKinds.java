package tabs;

/** The tab kinds a list page can show, and the tab type code the server sends for each. */
public final class TabKinds {

    private static final int[] KINDS = {1, 2, 3, 4, 5, 6};

    public static int[] values() {
        return KINDS;
    }

    /**
     * Each kind is its own code, so 1..6 pass through unchanged.
     */
    public static int codeOf(int kind) {
        return kind;
    }
}
