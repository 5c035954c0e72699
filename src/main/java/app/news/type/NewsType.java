package app.news.type;

/**
 * The kinds of content items. {@code value}, {@code type} and {@code categoryId} are one number under the names the
 * callers read: the type stored with reading-list and breaking-news rows.
 */
public enum NewsType {
    NONE(-1),
    BREAKING_NEWS(0),
    HOT_NEWS(1),
    BANNER(2),
    NEWS(3),
    PHOTO(4),
    VIDEO(5),
    INFOGRAPHIC(6),
    URGENT_NEWS(7),
    PHOTO_PUSH(8),
    VIDEO_PUSH(9);

    public final int value;
    public final int type;
    public final int categoryId;

    NewsType(int value) {
        this.value = value;
        this.type = value;
        this.categoryId = value;
    }
}
