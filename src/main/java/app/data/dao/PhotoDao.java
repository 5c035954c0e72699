/*
 * Declares photo lookup by gallery id and a clear-all; getPhotos simply forwards to
 * findByGalleryId.
 */
package app.data.dao;

import app.content.model.Photo;

import java.util.List;

public abstract class PhotoDao {

    public abstract List<Photo> findByGalleryId(int galleryId);

    public abstract void deleteAll();

    public final List<Photo> getPhotos(int galleryId) { return findByGalleryId(galleryId); }

}
