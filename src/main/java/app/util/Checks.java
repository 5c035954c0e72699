/*
 * Static aliases forward several null-check and equality names to the Kotlin runtime's Intrinsics,
 * so each one throws or compares just as the Intrinsics method it calls. Several aliases share one
 * target: the three parameter variants all call checkNotNullParameter, and the two expression
 * variants call checkNotNullExpressionValue. The two instance methods turn a server NewsItem or a
 * ReadingList row into a News, replacing absent values with fixed defaults so that the News
 * constructor gets numbers and strings that are not null.
 */
package app.util;

import app.content.model.News;
import app.content.model.ReadingList;
import app.news2.NewsItem;
import kotlin.jvm.internal.Intrinsics;

/** The null checks that the Kotlin compiler writes into the code, under the names the sources call them. */
public class Checks {

    /**
     * Throws when value is null and does nothing otherwise.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * The name is passed through so that the thrown message names the null parameter, as with
     * checkNotNullParameter.
     */
    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * Null-safe: two nulls are equal, one null is unequal, and otherwise first.equals(second)
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The stored article of a news item from the server. */
    public News newsItemToNews(NewsItem item) {
        // A missing newsId becomes -999, missing dates become 0, and missing order and language
        // become 0. For example, an item with a null newsId and a null publishDate yields a News
        // with newsId -999 and publishDate 0. readingListToNews uses the same -999 default.
        return new News(item.getId(), item.getNewsId() == null ? -999 : item.getNewsId(), item.getTabId(),
                orEmpty(item.getHeadline()), orEmpty(item.getSpot()), orEmpty(item.getContent()), orEmpty(item.getCategory()),
                item.getPublishDate() == null ? 0L : item.getPublishDate(), item.getUpdateDate() == null ? 0L : item.getUpdateDate(),
                item.getMediaLink(), item.getSecondaryImageLink(), item.getLink(), item.getNewsOrder() == null ? 0 : item.getNewsOrder(),
                item.getPhotoGalleryId(), item.getVideoGalleryId(), item.getSectionId(), item.getArchive(),
                item.getLanguageId() == null ? 0 : item.getLanguageId(), item.isInReadingList(), item.getImageSubtitle(),
                item.getContentSignLanguageVideo(), item.getContentTypeId());
    }

    /** The article a reading-list row was made from (the reverse of ReadingListDao.insertArticle). */
    public News readingListToNews(ReadingList item) {
        // The ReadingList table has no newsOrder, sectionId or contentTypeId column, so these are
        // fixed at 0. isInReadingList is always true. Boolean.TRUE.equals turns a null or false
        // archive into false. Title and dates pass through unchanged because their columns are NOT
        // NULL.
        return new News(item.getItemId(), item.getNewsId() == null ? -999 : item.getNewsId(),
                item.getTabId() == null ? 0 : item.getTabId(), item.getTitle(), orEmpty(item.getSubtitle()),
                orEmpty(item.getBody()), orEmpty(item.getCategory()), item.getPublishDate(), item.getUpdateDate(),
                item.getMediaLink(), item.getSecondaryImageLink(), item.getShareLink(), 0, item.getPhotoGalleryId(),
                item.getVideoGalleryId(), 0, Boolean.TRUE.equals(item.getArchive()),
                item.getLanguageId() == null ? 0 : item.getLanguageId(), true, item.getImageSubtitle(),
                item.getContentSignLanguageVideo(), 0);
    }

    /**
     * Used for text columns that are NOT NULL in News but may be absent in the source.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
