/*
 * Abstract storage layer for photo galleries whose concrete subclass must be PhotoGalleryDaoImpl,
 * because setInReadingList, syncGalleries and saveGallery cast this to that type to update, delete
 * and insert rows. syncGalleries walks the incoming gallery items and looks each one up by id. It
 * removes galleries marked deleted along with their cached images, replaces stored galleries that
 * have a newer update date while keeping the local reading-list flag, and saves unknown ones.
 * saveGallery writes the gallery row first and then its photos through the PhotoDao taken from the
 * application component.
 */
package app.data.dao;

import app.content.model.Photo;
import app.content.model.PhotoGallery;
import app.news2.PhotoGalleryItem;
import app.news2.PhotoItem;
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import di.AppComponent;
import app.image.ImageLoader;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * Repository for PhotoGallery operations
 */
public abstract class PhotoGalleryRepository {

    public abstract void deleteAll();

    public abstract List<PhotoGallery> getAll();

    public abstract List<Integer> getAllIds();

    public abstract long getLatestUpdateDate();

    public abstract PhotoGallery findById(int photoGalleryId);

    public abstract PhotoGallery findByGalleryId(int galleryId);

    public final long getLatestDate() { return getLatestUpdateDate(); }

    public final PhotoGallery getById(int photoGalleryId) { return findById(photoGalleryId); }

    /**
     * Despite its name, this takes a gallery id and delegates to findByGalleryId rather than
     * findById.
     */
    public final PhotoGallery getByPhotoId(int galleryId) { return findByGalleryId(galleryId); }

    /**
     * Loads the gallery, sets the flag and writes it back. Returns null when no gallery has that
     * id. Because exceptions from the update are swallowed, the returned object carries the new
     * flag even when the write threw.
     */
    public final PhotoGallery setInReadingList(int photoGalleryId, boolean isInReadingList) {
        PhotoGallery item = this.findById(photoGalleryId);
        if (item != null) {
            try {
                item.setInReadingList(isInReadingList);
                ((PhotoGalleryDaoImpl) this).updateGallery(item);
            } catch (Exception ignored) {
            }
        }
        return item;
    }

    /**
     * Synchronize local data with the given gallery items
     * @param responses gallery items to store, update or delete
     */
    public final void syncGalleries(List<PhotoGalleryItem> responses) {
        // The PhotoDao is fetched from the application's component on every call, so
        // MobileNewsApplication.instance must already be set.
        PhotoDao photoDao = ((AppComponent) MobileNewsApplication.instance.getAppComponent()).photoDaoProvider.get();
        ImageLoader imageLoader = new ImageLoader();

        // Each response has its own try block, so one failing item does not stop the remaining
        // ones.
        for (PhotoGalleryItem response : responses) {
            try {
                final PhotoGallery gallery = findById(response.getId());

                if (gallery != null) {
                    // For a deleted gallery, the cached cover and every photo image are removed
                    // before the gallery row is deleted.
                    if (response.getDeleted()) {
                        imageLoader.removeImage(gallery.getGalleryPhoto());
                        for (Photo photo: photoDao.findByGalleryId(gallery.getId())) {
                            imageLoader.removeImage(photo.getLink());
                        }
                        ((PhotoGalleryDaoImpl) this).deleteGallery(gallery);
                    } else {
                        // A gallery is replaced only when the incoming date is strictly newer. For
                        // example, stored 100 and incoming 120 triggers a replace, while 120
                        // against 120 leaves the row as it is.
                        if (gallery.getUpdateDate() < response.getUpdateDate()) {
                            imageLoader.removeImage(gallery.getGalleryPhoto());
                            List<Photo> photos = photoDao.findByGalleryId(gallery.getId());
                            for (Photo photo : photos) {
                                imageLoader.removeImage(photo.getLink());
                            }
                            // The local reading-list flag is copied onto the response before the
                            // row is deleted, so saveGallery writes it into the new row.
                            response.setInReadingList(gallery.isInReadingList());
                            ((PhotoGalleryDaoImpl) this).deleteGallery(gallery);
                            saveGallery(photoDao, response);
                        }
                    }

                    // Compared ignoring case
                    if (!StringsKt.equals(gallery.getGalleryPhoto(), response.getGalleryPhoto(), true)) {
                        // This runs after either branch, even after a deletion, and it uses the
                        // old gallery object. Because the comparison ignores case, "a.jpg" against
                        // "A.JPG" keeps the cached image.
                        imageLoader.removeImage(gallery.getGalleryPhoto());
                    }

                } else {
                    // A gallery that is not stored yet is saved here without checking the
                    // response's deleted flag.
                    saveGallery(photoDao, response);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Saves a gallery item and its photos
     * @param photoDao PhotoDao
     * @param response gallery item to save
     */
    public final void saveGallery(PhotoDao photoDao, final PhotoGalleryItem response) {
        // The single gallery is wrapped in a one-element array because insertGalleries takes an
        // array.
        PhotoGallery[] photoGalleries = new PhotoGallery[]{
                new PhotoGallery(response.getId(), response.getGalleryId(), response.getHeadline(),
                        response.getShareLink(), response.getCreateDate(), response.getUpdateDate(),
                        response.getGalleryPhoto(), response.isInReadingList(), response.getDescription())
        };
        ((PhotoGalleryDaoImpl) this).insertGalleries(photoGalleries);

        final List<PhotoItem> items = response.getImages();
        // Photos are keyed by response.getId(), which is the same id the gallery row receives, not
        // by getGalleryId().
        int galleryId = response.getId();
        ArrayList<Photo> photos = new ArrayList<>();
        for (PhotoItem item : items) {
            // Items that cannot be converted are skipped
            try {
                photos.add(new Photo(item.getPhotoId(), galleryId, item.getTitle(), item.getDescription(),
                        item.getLink(), item.getAuthor(), item.getDate(), item.getShareLink()));
            } catch (Exception ignored) {
            }
        }
        // The photo insert is skipped when the gallery has no images or when none of them could be
        // converted.
        if (!photos.isEmpty()) {
            ((PhotoDaoImpl) photoDao).insertAll(photos);
        }
    }
}
