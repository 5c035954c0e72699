/*
 * Reconciles a batch of downloaded NewsItem objects with the stored News rows of one tab group,
 * using abstract queries that an implementing class supplies. With forceRefresh, it snapshots the
 * group's rows and suffixes each incoming media link. It then evicts cached images of stored rows
 * whose link is absent from the new set, and deletes the group's rows. Each item is then matched
 * by id: deleted items are evicted and removed, newer ones replace the stored row, and unknown
 * non-deleted ones are gathered for a single insertAll. Every run ends by passing a cutoff three
 * days in the past to deleteByUpdateDate.
 */
package app.data.dao;

import android.net.Uri;

import app.content.model.News;
import app.image.ImageLoader;
import app.news2.NewsItem;
import app.util.Checks;

import com.facebook.common.internal.Preconditions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import kotlin.text.StringsKt;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class NewsDao {

    /**
     * group is the tab id passed to getByTabId and deleteByTabId. existingNews stays null without
     * forceRefresh, which the per-item loop checks before searching it.
     */
    public final void syncArticles(List<NewsItem> items, boolean forceRefresh, int group) {
        List<News> existingNews = null;
        List<News> newsInserts = new ArrayList<>();
        ImageLoader loader = new ImageLoader();

        if (forceRefresh) {
            existingNews = getByTabId(group);
            List<String> links = new ArrayList<>();
            for (NewsItem newsItem : items) {
                // The condition is true only for a non-null, non-empty link. Items without a link
                // are neither suffixed nor added to links.
                if (!(newsItem.getMediaLink() == null || (newsItem.getMediaLink() != null && newsItem.getMediaLink().length() == 0))) {
                    String mediaLink = newsItem.getMediaLink();
                    Checks.checkNotNull(mediaLink);
                    // mark the link as a new or an extra query parameter
                    if (!mediaLink.contains("?")) {
                        // Example: img.jpg becomes img.jpg?home, while img.jpg?w=10 becomes
                        // img.jpg?w=10&home. links collects these suffixed forms.
                        newsItem.setMediaLink(newsItem.getMediaLink() + "?home");
                    } else {
                        newsItem.setMediaLink(newsItem.getMediaLink() + "&home");
                    }

                    String homeLink = newsItem.getMediaLink();
                    Checks.checkNotNull(homeLink);
                    links.add(homeLink);

                }
            }
            // evict cached images of stored articles whose link is gone
            for (News news : existingNews) {
                // List.contains uses equals, so a stored link matches only if it equals the
                // suffixed form exactly, case included.
                if (!links.contains(news.getMediaLink())) {
                    String mediaLink = news.getMediaLink();
                    try {
                        Checks.checkNotNullParameter("deleted photo : " + mediaLink, "message");

                        if (!(mediaLink == null || (mediaLink != null && mediaLink.length() == 0))) {
                            ImagePipelineFactory factory = ImagePipelineFactory.getInstance();
                            Preconditions.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
                            // Any exception from the pipeline lookup or eviction falls into the
                            // empty catch, so one failed eviction does not stop the loop.
                            factory.getImagePipeline().evictFromCache(Uri.parse(mediaLink));

                        }
                    } catch (Exception e) {
                    }
                }
            }

            // This runs after the snapshot and the evictions, so existingNews still holds the
            // deleted rows' reading-list flags for the loop below.
            deleteByTabId(group);
        }

        for (NewsItem item : items) {
            try {
                boolean readingList = false;
                // Linear search of the snapshot for a row with the same id. A null item id never
                // matches, which leaves readingList false.
                if (forceRefresh && existingNews != null) {
                    Iterator<News> iterator = existingNews.iterator();


                    News currentNews = null;
                    while (iterator.hasNext()) {
                        News newsI = iterator.next();
                        int id = newsI.getId();
                        Integer itemId = item.getId();
                        if (itemId != null && id == itemId) {
                            currentNews = newsI;
                            break;
                        }

                    }


                    if (currentNews != null) {
                        readingList = currentNews.isInReadingList();
                    }
                }

                Integer currentId = item.getId();
                Checks.checkNotNull(currentId);
                // An exception anywhere in this body is caught at its end, so that item is skipped
                // and the remaining items still run.
                News localItem = this.getById(currentId);
                if (localItem != null) {

                    boolean readingList1 = localItem.isInReadingList();
                    // For a deleted item, the stored row's image is evicted and the row removed;
                    // the item is never inserted.
                    if (item.getDeleted()) {

                        loader.evict(localItem.getMediaLink());
                        delete(localItem);

                    } else {
                        long localUpdateDate = localItem.getUpdateDate();
                        Long itemUpdateDate = item.getUpdateDate();
                        Checks.checkNotNull(itemUpdateDate);
                        // The comparison is strict: a stored date of 1000 and an item date of 2000
                        // updates the row, while equal dates leave it untouched.
                        if (localUpdateDate < itemUpdateDate) {

                            loader.evict(localItem.getMediaLink());
                            // The flag comes from the row just read, not from the snapshot, so a
                            // reading-list mark survives the replacement.
                            item.setInReadingList(readingList1);
                            localItem = new Checks().newsItemToNews(item);
                            update(localItem);

                        }
                    }

                    // The comparison ignores case. After an update, localItem is the newly mapped
                    // item; otherwise it is the stored row, whose old image is evicted when its
                    // link differs.
                    if (!StringsKt.equals(localItem.getMediaLink(), item.getMediaLink(), true)) {
                        loader.evict(localItem.getMediaLink());
                    }

                } else if (!item.getDeleted()) {
                    // New rows get the snapshot's flag, which is false unless forceRefresh found a
                    // matching stored row.
                    item.setInReadingList(readingList);
                    newsInserts.add(new Checks().newsItemToNews(item));
                }
            } catch (Exception e) {

            }
        }

        // One batched insert, skipped when nothing is new.
        if (!newsInserts.isEmpty()) {
            insertAll(newsInserts);
        }
        Date date = new Date();
        Timestamp ts = new Timestamp(date.getTime());
        long MODIFIED = 86400000 * ((long) -3); //86400000 mili saniye ==> bir gün
        // -3 days is -259200000 ms, so the cutoff is the current time minus three days; for
        // example, a run at 300000000 ms passes 40800000.
        ts.setTime(ts.getTime() + MODIFIED);

        // This runs on every call, whatever forceRefresh is and whether anything was inserted.
        deleteByUpdateDate(ts.getTime());

    }

    /**
     * These are abstract queries that the implementing class supplies. syncArticles relies on
     * getByTabId, deleteByTabId, getById, delete, update, insertAll and deleteByUpdateDate.
     */
    public abstract void insertAll(List<? extends News> news);

    public abstract void delete(News news);

    public abstract void update(News news);

    public abstract void deleteAll();

    public abstract void deleteByUpdateDate(long updateDate);

    public abstract void deleteByTabId(int tabId);

    public abstract News getById(int id);

    public abstract News getByTabIdAndNewsId(int tabId, int newsId);

    public abstract List<Integer> getIdsByTabId(int tabId);

    public abstract long getMaxUpdateDate(int tabId);

    public abstract List<Integer> getNewsIdsByTabId(int tabId);

    public abstract News getByNewsId(int newsId);

    public abstract List<News> getByTabId(int tabId);

    /**
     * The five wrappers below only forward to the matching abstract query under a different name.
     */
    public final List<Integer> getIdsByGroup(int tabId) { return getIdsByTabId(tabId); }

    public final long getLatestDate(int tabId) { return getMaxUpdateDate(tabId); }

    public final News getNewsByTabAndId(int tabId, int newsId) { return getByTabIdAndNewsId(tabId, newsId); }

    public final News getNewsById(int newsId) { return getByNewsId(newsId); }

    public final List<Integer> getIds(int tabId) { return getNewsIdsByTabId(tabId); }

    /**
     * Returns null when no row has this id. Otherwise it returns the entity with its flag set,
     * even if update threw, since that exception is caught and ignored.
     */
    public final News setInReadingList(int id, boolean value) {
        News entity = this.getById(id);
        if (entity != null) {
            try {
                entity.setInReadingList(value);
                update(entity);

            } catch (Exception e) {
            }

        }

        return entity;

    }
}
