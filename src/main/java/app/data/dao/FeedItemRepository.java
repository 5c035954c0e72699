package app.data.dao;

import androidx.lifecycle.LiveData;

import app.content.model.BreakingNews;
import app.content.model.Infographic;
import app.content.model.News;
import app.content.model.PhotoGallery;
import app.content.model.ReadingList;
import app.content.model.VideoGallery;
import java.util.List;
import util.Checks;

/**
 * Reading list storage: converts content items to ReadingList rows and back.
 * The last two arguments of each ReadingList construction are the default-value mask and its marker.
 */
public abstract class FeedItemRepository {
    public abstract LiveData<List<ReadingList>> observeItems();

    public abstract ReadingList getItemById(int itemId);

    public abstract void updateItemOrder(int itemId, int position);

    public final void insertArticle(News item) {
        try {
            final ReadingList data = new ReadingList(0, item.getId(), item.getNewsId(), item.getTabId(),
                    item.getTitle(), item.getSubtitle(), null, item.getBody(), item.getCategory(),
                    item.getPublishDate(), item.getUpdateDate(), item.getMediaLink(),
                    item.getSecondaryImageLink(), item.getShareLink(), item.getPhotoGalleryId(),
                    item.getVideoGalleryId(), item.getArchive(),
                    item.getLanguageId(), null, 3, item.getImageSubtitle(), item.getContentSignLanguageVideo(), 262209, null);
            ((FeedItemDaoImpl) this).insertItems(new ReadingList[]{data});

        } catch (Exception ignored) {
        }
    }

    public final void insertBreakingNews(BreakingNews item) {
        Checks.checkNotNullParameter(item, "breakingNews");
        try {
            Checks.checkNotNull(item.getTitle());
            final ReadingList data = new ReadingList(0, item.getId(),
                    item.getNewsId(), item.getTabId(),
                    item.getTitle(), item.getSubtitle(), null, item.getBody(), null,
                    item.getPublishDate(), item.getUpdateDate(), item.getMediaLink(),
                    item.getSecondaryImageLink(), item.getShareLink(), item.getPhotoGalleryId(),
                    item.getVideoGalleryId(), false, item.getLanguageId(), item.getViewType(), item.getType(), item.getImageSubtitle(), null, 2097217, null);
            ((FeedItemDaoImpl) this).insertItems(new ReadingList[]{data});

        } catch (Exception ignored) {
        }
    }

    public final void insertInfographic(Infographic item) {
        try {
            final ReadingList data = new ReadingList(0, item.getId(),
                    item.getItemId(), null,
                    item.getTitle(), item.getSubtitle(), item.getDescription(), null, null,
                    item.getCreateDate(), item.getCreateDate(), item.getInfographic(), null,
                    item.getShareLink(), null, null, false, item.getLanguageId(), null, 6, null, null, 3461513, null);
            ((FeedItemDaoImpl) this).insertItems(new ReadingList[]{data});
        } catch (Exception ignored) {
        }
    }

    public final void insertVideo(VideoGallery video) {
        try {
            final ReadingList data = new ReadingList(0, video.getId(),
                    video.getGalleryId(), null, video.getTitle(), null, video.getDescription(), null, null,
                    video.getDate(), video.getUpdateDate(), video.getMediaLink(), video.getThumbnailLink(),
                    video.getShareLink(), null, null, null, null, null, 5, null, null, 3654057, null);
            ((FeedItemDaoImpl) this).insertItems(new ReadingList[]{data});
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores a PhotoGallery as a ReadingList row.
     * @param gallery Object PhotoGallery
     */
    public final void insertPhotoGallery(PhotoGallery gallery) {
        try {
            final ReadingList data = new ReadingList(0, gallery.getId(), gallery.getGalleryId(), null,
                    gallery.getHeadline(), null, gallery.getDescription(), null, null, gallery.getCreateDate(),
                    gallery.getUpdateDate(), gallery.getGalleryPhoto(), null, gallery.getShareLink(),
                    null, null, null, null, null,
                    4, null, null, 3658153, null);
            ((FeedItemDaoImpl) this).insertItems(new ReadingList[]{data});
        } catch (Exception ignored) {
        }
    }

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
        return null;
    }

    public final BreakingNews toBreakingNews(int itemId) {
        try {
            ReadingList item = getItemById(itemId);
            if (item == null) {
                return null;
            }

            return new BreakingNews(item.getItemId(), item.getItemId(),
                    item.getNewsId(), item.getTabId(),
                    item.getTitle(), item.getSubtitle(), item.getBody(),
                    item.getPublishDate(), item.getUpdateDate(), item.getMediaLink(),
                    item.getSecondaryImageLink(), item.getShareLink(), item.getPhotoGalleryId(),
                    item.getVideoGalleryId(), 0, 0,
                    item.getLanguageId(), true, item.getType(), false, item.getImageSubtitle());

        } catch (Exception ignored) {
        }
        return null;
    }
}
