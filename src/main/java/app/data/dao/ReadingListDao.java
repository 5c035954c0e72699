/*
 * Stores News, BreakingNews, Infographic, VideoGallery and PhotoGallery items as ReadingList rows.
 * Each row passes 0 as its first value and carries a type code: 3 for news, 6 for infographics, 5
 * for videos and 4 for photo galleries, while breaking news uses its own getType(). Rows are
 * written by casting this to ReadingListDaoImpl and calling insertItems. They are read back with
 * getItemById to rebuild a PhotoGallery or a BreakingNews. The many public aliases delegate to
 * these inserts or to deleteByItemId. Most conversion and insert failures are swallowed.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.content.model.BreakingNews;
import app.content.model.Infographic;
import app.content.model.News;
import app.content.model.PhotoGallery;
import app.content.model.ReadingList;
import app.content.model.VideoGallery;
import java.util.List;
import app.util.Checks;

/**
 * Reading list storage: converts content items to ReadingList rows and back.
 */
public abstract class ReadingListDao {
    public abstract LiveData<List<ReadingList>> observeItems();

    public abstract ReadingList getItemById(int itemId);

    public abstract void deleteByItemId(int itemId, int type);

    public final void insertNews(News item) { insertArticle(item); }

    public final void insert(News item) { insertArticle(item); }

    public final void add(BreakingNews item) { insertBreakingNews(item); }

    public final void addBreakingNews(BreakingNews item) { insertBreakingNews(item); }

    public final void insert(Infographic item) { insertInfographic(item); }

    public final void insert(VideoGallery video) { insertVideo(video); }

    public final void addVideoGallery(VideoGallery video) { insertVideo(video); }

    public final void insert(PhotoGallery gallery) { insertPhotoGallery(gallery); }

    public final void delete(int itemId, int type) { deleteByItemId(itemId, type); }

    public final void remove(int itemId, int type) { deleteByItemId(itemId, type); }

    public final void removeFromReadingList(int itemId, int type) { deleteByItemId(itemId, type); }

    /**
     * Like delete and remove, this calls deleteByItemId, so the row is removed rather than
     * rewritten.
     */
    public final void update(int itemId, int type) { deleteByItemId(itemId, type); }

    /**
     * Rebuilds a PhotoGallery from the stored reading-list row. It returns null when no row exists
     * or the conversion fails.
     */
    public final PhotoGallery getByReadingListId(int itemId) { return toPhotoGallery(itemId); }

    public final void insertArticle(News item) {
        try {
            // The news category and archive flag are stored. The description slot and the
            // view-type slot stay null.
            final ReadingList data = new ReadingList(0, item.getId(), item.getNewsId(), item.getTabId(),
                    item.getTitle(), item.getSubtitle(), null, item.getBody(), item.getCategory(),
                    item.getPublishDate(), item.getUpdateDate(), item.getMediaLink(),
                    item.getSecondaryImageLink(), item.getShareLink(), item.getPhotoGalleryId(),
                    item.getVideoGalleryId(), item.getArchive(),
                    item.getLanguageId(), null, 3, item.getImageSubtitle(), item.getContentSignLanguageVideo());
            ((ReadingListDaoImpl) this).insertItems(new ReadingList[]{data});

        } catch (Exception ignored) {
        }
    }

    public final void insertBreakingNews(BreakingNews item) {
        // This check runs outside the try block, so anything it throws reaches the caller, unlike
        // the other inserts.
        Checks.checkNotNullParameter(item, "breakingNews");
        try {
            // If this check throws, the row is not inserted and the exception is swallowed.
            Checks.checkNotNull(item.getTitle());
            // The category is stored as null and the archive flag as false, while the type is
            // taken from the item rather than a fixed code.
            final ReadingList data = new ReadingList(0, item.getId(),
                    item.getNewsId(), item.getTabId(),
                    item.getTitle(), item.getSubtitle(), null, item.getBody(), null,
                    item.getPublishDate(), item.getUpdateDate(), item.getMediaLink(),
                    item.getSecondaryImageLink(), item.getShareLink(), item.getPhotoGalleryId(),
                    item.getVideoGalleryId(), false, item.getLanguageId(), item.getViewType(), item.getType(), item.getImageSubtitle(), null);
            ((ReadingListDaoImpl) this).insertItems(new ReadingList[]{data});

        } catch (Exception ignored) {
        }
    }

    public final void insertInfographic(Infographic item) {
        try {
            // The create date fills both date slots, and the infographic link takes the media-link
            // slot.
            final ReadingList data = new ReadingList(0, item.getId(),
                    item.getItemId(), null,
                    item.getTitle(), item.getSubtitle(), item.getDescription(), null, null,
                    item.getCreateDate(), item.getCreateDate(), item.getInfographic(), null,
                    item.getShareLink(), null, null, false, item.getLanguageId(), null, 6, null, null);
            ((ReadingListDaoImpl) this).insertItems(new ReadingList[]{data});
        } catch (Exception ignored) {
        }
    }

    public final void insertVideo(VideoGallery video) {
        try {
            // The gallery id goes into the slot that insertArticle fills with the news id, and the
            // thumbnail fills the secondary-image slot. The language is stored as null.
            final ReadingList data = new ReadingList(0, video.getId(),
                    video.getGalleryId(), null, video.getTitle(), null, video.getDescription(), null, null,
                    video.getDate(), video.getUpdateDate(), video.getMediaLink(), video.getThumbnailLink(),
                    video.getShareLink(), null, null, null, null, null, 5, null, null);
            ((ReadingListDaoImpl) this).insertItems(new ReadingList[]{data});
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores a PhotoGallery as a ReadingList row.
     * @param gallery Object PhotoGallery
     */
    public final void insertPhotoGallery(PhotoGallery gallery) {
        try {
            // The gallery id takes the news-id slot and the cover photo the media-link slot.
            // toPhotoGallery reads both back from those positions.
            final ReadingList data = new ReadingList(0, gallery.getId(), gallery.getGalleryId(), null,
                    gallery.getHeadline(), null, gallery.getDescription(), null, null, gallery.getCreateDate(),
                    gallery.getUpdateDate(), gallery.getGalleryPhoto(), null, gallery.getShareLink(),
                    null, null, null, null, null,
                    4, null, null);
            ((ReadingListDaoImpl) this).insertItems(new ReadingList[]{data});
        } catch (Exception ignored) {
        }
    }

    /**
     * Reverses insertPhotoGallery by mapping itemId back to id and newsId back to galleryId. The
     * reading-list flag is always true here, and a null share link, media link or description
     * becomes "". The title gets no such default.
     */
    public final PhotoGallery toPhotoGallery(int itemId) {
        try {
            ReadingList item = getItemById(itemId);
            if (item == null) {
                return null;
            }

            return new PhotoGallery(item.getItemId(), item.getNewsId(), item.getTitle(),
                    item.getShareLink() == null ? "" : item.getShareLink(),
                    item.getPublishDate(), item.getUpdateDate(), item.getMediaLink() == null ? "" : item.getMediaLink(),
                    true,
                    item.getDescription() == null ? "" : item.getDescription());

        } catch (Exception ignored) {
        }
        // This null is reached only when building the gallery threw.
        return null;
    }

    public final BreakingNews toBreakingNews(int itemId) {
        try {
            ReadingList item = getItemById(itemId);
            if (item == null) {
                return null;
            }

            // The row's itemId fills both of the first two values. The literals 0, 0, true and
            // false are fixed whatever the stored row holds.
            return new BreakingNews(item.getItemId(), item.getItemId(),
                    item.getNewsId(), item.getTabId(),
                    item.getTitle(), item.getSubtitle(), item.getBody(),
                    item.getPublishDate(), item.getUpdateDate(), item.getMediaLink(),
                    item.getSecondaryImageLink(), item.getShareLink(), item.getPhotoGalleryId(),
                    item.getVideoGalleryId(), 0, 0,
                    item.getLanguageId(), true, item.getType(), false, item.getImageSubtitle());

        } catch (Exception ignored) {
        }
        // This null is reached only when the lookup or the construction threw.
        return null;
    }
}
