/*
 * Turns either a breaking-news banner or a photo gallery record into one serializable list item.
 * The banner constructor starts from defaults and lets fromBanner fill the inherited fields. The
 * gallery constructor copies the gallery fields through the primary constructor, then sets the
 * inherited fields itself.
 */
package app.news2

import app.content.model.BreakingNews
import app.content.model.PhotoGallery
import app.news.type.NewsType
import java.io.Serializable

data class PhotoGalleryUiItem(
    val id: Int? = 0,
    var galleryId: Int = -999,
    var shareLink: String? = "",
    var galleryPhoto: String? = "",
    var isInReadingList: Boolean = false,
    var description: String? = ""
  ) : BaseItem(), Serializable {

  /**
   * The gallery fields keep their defaults here, so galleryId stays -999 for items built from a
   * banner.
   */
  constructor(banner: BreakingNews) : this() {
    super.fromBanner(banner)
  }

  constructor(photoGallery: PhotoGallery, i: Int) : this(
      id = photoGallery.id,
      galleryId = photoGallery.galleryId,
      shareLink = photoGallery.shareLink,
      galleryPhoto = photoGallery.galleryPhoto,
      isInReadingList = photoGallery.isInReadingList,
      description = photoGallery.description
  ) {
    bannerIndex = i
    tabId = -1
    title = photoGallery.headline
    mediaLink = photoGallery.galleryPhoto
    publishDate = photoGallery.createDate
    updateDate = photoGallery.updateDate
    // news type code used for photo galleries
    newsType = NewsType.PHOTO.value
  }

}
