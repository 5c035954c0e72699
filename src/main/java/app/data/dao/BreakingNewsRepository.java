/*
 * Keeps locally stored breaking news for one category in step with a list fetched from the server,
 * and declares the queries a concrete store must supply. syncBreakingNews is the main path: it
 * deletes stored rows whose item id is absent from the incoming list, turns each incoming item
 * into a BreakingNews through toNewsEntity, and inserts new ones or updates ones with a later
 * update date. When something was inserted it announces the new arrivals with a local broadcast.
 * The PreferenceStore taken from the application component at construction supplies fallback media
 * links. The write calls go through a cast to BreakingNewsDaoImpl, so the runtime object must be
 * that class.
 */
package app.data.dao;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.content.model.BreakingNews;
import di.AppComponent;
import app.news.type.NewsType;
import app.news2.GeneralNewsItem;
import app.util.Checks;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import repository.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BreakingNewsRepository {
    /**
     * Preference store read from the application component; syncBreakingNews reads fallback media
     * links from it when an incoming item has none.
     */
    public final PreferenceStore mediaLinks;

    public abstract void clear();

    public abstract void deleteByCategory(int i);

    public abstract List<BreakingNews> getAllByCategory(int i);

    public abstract BreakingNews getByItemId(int i);

    public abstract List<BreakingNews> getPage(int i, int i2);

    public abstract LiveData<List<BreakingNews>> observeByIds(List<Integer> list);

    /**
     * Both lookups go through the static application instance, so the repository can only be built
     * after MobileNewsApplication.instance is set; each instance is passed to Checks.checkNotNull
     * before its component is used.
     */
    public BreakingNewsRepository() {
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication);
        ((AppComponent) mobileNewsApplication.getComponent()).dataSource();
        MobileNewsApplication mobileNewsApplication2 = MobileNewsApplication.instance;
        Checks.checkNotNull(mobileNewsApplication2);
        this.mediaLinks = ((AppComponent) mobileNewsApplication2.getComponent()).getNewsRepository();
    }

    public abstract BreakingNews getById(int i);

    public abstract void insertAll(BreakingNews... news);

    public abstract void delete(BreakingNews news);

    public abstract void update(BreakingNews news);

    /**
     * Both this and getLatest delegate to getById with 0.
     */
    public final BreakingNews getById() { return getById(0); }

    public final BreakingNews getLatest() { return getById(0); }

    /**
     * Builds the entity to store from an incoming item. When news, the stored row for the same
     * item, is given, its row id and reading-list flag are carried over; otherwise id is 0 and the
     * flag is false. All other fields come from other, the category from sourceType.categoryId and
     * the media link from the argument. The item's id, publish date, update date and language id
     * are unboxed to primitives, so each must be non-null.
     */
    public final BreakingNews toNewsEntity(GeneralNewsItem other, BreakingNews news, String mediaLink, NewsType sourceType) {
        BreakingNews breakingNews;

        if (news != null) {
            int id = news.getId();
            Integer num = other.getId();
            Checks.checkNotNull(num);
            int intValue = num.intValue();
            Integer newsId = other.getNewsId();
            Integer tabId = other.getTabId();
            String headline = other.getHeadline();
            String spot = other.getSpot();
            String content = other.getContent();
            Long num2 = other.getPublishDate();
            Checks.checkNotNull(num2);
            long longValue = num2.longValue();
            Long updateDate = other.getUpdateDate();
            Checks.checkNotNull(updateDate);
            long longValue2 = updateDate.longValue();
            String secondaryImageLink = other.getSecondaryImageLink();
            String link = other.getLink();
            Integer photoGalleryId = other.getPhotoGalleryId();
            Integer videosGalleryId = other.getVideoGalleryId();
            int viewType = other.getViewType();
            Integer newsOrder = other.getNewsOrder();
            Integer languageId = other.getLanguageId();
            Checks.checkNotNull(languageId);
            int intValue3 = languageId.intValue();
            int value = sourceType.categoryId;
            String imageSubtitle = other.getImageSubtitle();
            boolean inReadingList = news.isInReadingList();
            boolean visible = other.getVisible();
            breakingNews = new BreakingNews(id, intValue, newsId, tabId, headline, spot, content, longValue, longValue2, mediaLink, secondaryImageLink, link, photoGalleryId, videosGalleryId, Integer.valueOf(viewType), newsOrder, intValue3, visible, value, inReadingList, imageSubtitle);
        } else {
            Integer num3 = other.getId();
            Checks.checkNotNull(num3);
            int intValue4 = num3.intValue();
            Integer newsId2 = other.getNewsId();
            Integer tabId2 = other.getTabId();
            String headline2 = other.getHeadline();
            String spot2 = other.getSpot();
            String content2 = other.getContent();
            Long num4 = other.getPublishDate();
            Checks.checkNotNull(num4);
            long longValue5 = num4.longValue();
            Long updateDate2 = other.getUpdateDate();
            Checks.checkNotNull(updateDate2);
            long longValue6 = updateDate2.longValue();
            String secondaryImageLink2 = other.getSecondaryImageLink();
            String link2 = other.getLink();
            Integer photoGalleryId2 = other.getPhotoGalleryId();
            Integer videosGalleryId2 = other.getVideoGalleryId();
            int viewType2 = other.getViewType();
            Integer newsOrder2 = other.getNewsOrder();
            Integer languageId2 = other.getLanguageId();
            Checks.checkNotNull(languageId2);
            int intValue8 = languageId2.intValue();
            int value2 = sourceType.categoryId;
            String imageSubtitle2 = other.getImageSubtitle();
            boolean visible2 = other.getVisible();
            breakingNews = new BreakingNews(0, intValue4, newsId2, tabId2, headline2, spot2, content2, longValue5, longValue6, mediaLink, secondaryImageLink2, link2, photoGalleryId2, videosGalleryId2, Integer.valueOf(viewType2), newsOrder2, intValue8, visible2, value2, false, imageSubtitle2);
        }
        return breakingNews;
    }

    /**
     * Example: stored item ids {5, 7} and incoming ids {7, 9}. Row 5 is deleted as stale, row 7 is
     * rewritten only if the incoming update date is later, and item 9 is inserted, which sets
     * hasNewItems and may trigger the broadcast.
     */
    public final void syncBreakingNews(NewsType sourceType, List<GeneralNewsItem> breakingNewsItemList) {
        String mediaLink;
        Checks.checkNotNullParameter(breakingNewsItemList, "breakingNewsItemList");
        // An empty incoming list clears the whole category and skips the broadcast.
        if (breakingNewsItemList.isEmpty()) {
            deleteByCategory(sourceType.categoryId);
            return;
        }
        List<BreakingNews> storedNews = getAllByCategory(sourceType.categoryId);
        // Stored items that are no longer in the incoming list.
        List<BreakingNews> staleNews = new ArrayList<>();
        Iterator<BreakingNews> it = storedNews.iterator();
        // Nested scan: a stored row is kept if any incoming item has an id equal to its item id;
        // incoming items with a null id never match.
        while (it.hasNext()) {
            BreakingNews stored = it.next();
            boolean found = false;
            if (!breakingNewsItemList.isEmpty()) {
                Iterator<GeneralNewsItem> incomingIterator = breakingNewsItemList.iterator();
                while (true) {
                    if (incomingIterator.hasNext()) {
                        Integer incomingId = incomingIterator.next().getId();
                        int itemId = stored.getItemId();
                        if (incomingId != null && incomingId.intValue() == itemId) {
                            found = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (!found) {
                staleNews.add(stored);
            }
        }
        if (!staleNews.isEmpty()) {
            // Stale rows are removed before the insert and update pass; storedNews still holds
            // them, but they cannot match any incoming id in the next loop.
            for (BreakingNews stale : staleNews) {
                ((BreakingNewsDaoImpl) this).delete(stale);
            }
        }
        boolean hasNewItems = false;
        BreakingNews match = null;
        for (GeneralNewsItem item : breakingNewsItemList) {
            // Any exception while handling one item is caught, so the remaining items are still
            // processed.
            try {
                mediaLink = item.getMediaLink();
                // Null or empty media link: source types with ordinal 1 or 8 read a fallback from
                // mediaLinks, and all others keep the item's own value.
                if (mediaLink == null || mediaLink.length() == 0) {
                    switch (sourceType.ordinal()) {
                        case 1:
                            mediaLink = this.mediaLinks.getString(3);
                            break;
                        case 8:
                            mediaLink = this.mediaLinks.getString(4);
                            break;
                        default:
                            mediaLink = item.getMediaLink();
                            break;
                    }
                }
                Iterator<BreakingNews> storedIterator = storedNews.iterator();
                // Finds the stored row whose item id equals the incoming id; match is reset to
                // null when the scan ends without a hit, so a row found for an earlier item is not
                // reused.
                while (true) {
                    if (storedIterator.hasNext()) {
                        match = storedIterator.next();
                        int itemId = match.getItemId();
                        Integer incomingId = item.getId();
                        if (incomingId != null && itemId == incomingId.intValue()) {
                            break;
                        }
                    } else {
                        match = null;
                        break;
                    }
                }
                BreakingNews value = match;
                BreakingNews breakingNews1 = toNewsEntity(item, value, mediaLink, sourceType);
                // No stored row means insert; otherwise the row is updated only when the incoming
                // update date is strictly later, e.g. stored 100 and incoming 100 leaves the row
                // unchanged.
                if (value == null) {
                    BreakingNews[] items = {breakingNews1};
                    ((BreakingNewsDaoImpl) this).insertAll(items);
                    hasNewItems = true;
                } else if (breakingNews1.getUpdateDate() > value.getUpdateDate()) {
                    ((BreakingNewsDaoImpl) this).update(breakingNews1);
                }
            } catch (Exception e) {
            }
        }
        // Only source types with ordinal 1, 2 or 8 broadcast, and only when at least one row was
        // inserted; updates and deletions alone send nothing.
        switch (sourceType.ordinal()) {
            case 1:
            case 2:
            case 8:
                if (hasNewItems) {
                    Intent intent = new Intent("boadcast_incoming_breaking_news_action");
                    MobileNewsApplication application = MobileNewsApplication.instance;
                    Checks.checkNotNull(application);
                    AppComponent component = (AppComponent) application.getComponent();
                    component.broadcastManager().sendBroadcast(intent);
                    break;
                }
                break;
        }
    }

    /**
     * Bit 0 of defaultsMask replaces id with 0 before the lookup: mask 1 with id 42 calls
     * getById(0), while mask 2 with id 42 calls getById(42).
     */
    public static BreakingNews getByIdDefault(BreakingNewsRepository repository, int id, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            id = 0;
        }
        return repository.getById(id);
    }
}
