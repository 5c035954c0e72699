/*
 * Declares the storage operations for VideoGallery rows and builds higher-level steps on top of
 * them: plain delegates, a reading-list flag toggle, and a sync that merges a fetched list of
 * VideoGalleryItem into the stored rows. The toggle and the sync read through getItemById and
 * write through update, delete and insertAll on VideoGalleryDaoImpl, so they work only when the
 * concrete object is that class. The sync also calls invalidate on a new ImageLoader for the
 * stored thumbnail link of each already-stored item it handles.
 */
package app.data.dao;

import app.content.model.VideoGallery;
import app.image.ImageLoader;
import app.news2.VideoGalleryItem;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoGalleryDao {
    public abstract VideoGallery getItemById (int id);
    public abstract void deleteAll();
    public abstract List<Integer> getItemIds();
    public abstract List<VideoGallery> getAll();
    public abstract long getMaxUpdateDate();

    public final long getLatestDate() { return getMaxUpdateDate(); }

    public final VideoGallery getById(int id) { return getItemById(id); }

    public final VideoGallery updateReadingList(int itemId, boolean isInReadingList) { return setInReadingList(itemId, isInReadingList); }

    /**
     * Returns the item as loaded, or null if no row has that id. Any exception from setting the
     * flag or from the update is caught and ignored, so the caller still gets the item, and its
     * in-memory flag may already have changed.
     */
    public final VideoGallery setInReadingList(int itemId, boolean isInReadingList) {
        VideoGallery item = getItemById(itemId);
        if (item != null) {
            try {
                item.setInReadingList(isInReadingList);
                ((VideoGalleryDaoImpl) this).update(item);
            } catch (Exception ignored) {}
        }
        return item;
    }

    /**
     * Each incoming item is matched by id. A stored item marked deleted is removed. A stored item
     * not marked deleted is replaced with the new fields but keeps its stored reading-list flag.
     * An item with no stored row is queued with the flag false and inserted with the others after
     * the loop. The deleted flag is checked only for items that are already stored.
     */
    public final void syncWithGallery(List<VideoGalleryItem> newList) {
        List<VideoGallery> insertList = new ArrayList<>();
        ImageLoader imageLoader = new ImageLoader();
        for (VideoGalleryItem item : newList) {
            VideoGallery videoGallery = getItemById(item.getId());
            if (videoGallery != null) {
                if (item.getDeleted()) {
                    imageLoader.invalidate(videoGallery.getThumbnailLink());
                    ((VideoGalleryDaoImpl) this).delete(videoGallery);
                } else {
                    imageLoader.invalidate(videoGallery.getThumbnailLink());
                    ((VideoGalleryDaoImpl) this).update(new VideoGallery(
                            item.getId(),
                            item.getGalleryId(),
                            item.getTitle(),
                            item.getDescription(),
                            item.getMediaLink(),
                            item.getThumbnailLink(),
                            item.getShareLink(),
                            item.getDate(),
                            item.getUpdateDate(),
                            videoGallery.isInReadingList(),
                            item.getVideoType()
                    ));
                }
            } else {
                insertList.add(new VideoGallery(
                        item.getId(),
                        item.getGalleryId(),
                        item.getTitle(),
                        item.getDescription(),
                        item.getMediaLink(),
                        item.getThumbnailLink(),
                        item.getShareLink(),
                        item.getDate(),
                        item.getUpdateDate(),
                        false,
                        item.getVideoType()
                ));
            }
        }
        // insertAll is skipped when nothing new arrived, for example when every incoming id
        // already has a stored row.
        if (!insertList.isEmpty()) {
            ((VideoGalleryDaoImpl) this).insertAll(insertList);
        }
    }
}
