/*
 * Shows the photos of one gallery in a swipeable pager, choosing the source from intent extras: a
 * stored gallery looked up by item id, by photo id or by reading-list id, or else a JSON list of
 * photos. readIntentAndLoad does the lookup off the main thread and builds the adapter through
 * loadPhotos, which asks the server via loadFromServer only when the database holds no photos. It
 * then installs the adapter on the main thread and calls invalidateOptionsMenu, so the menu can
 * reflect the gallery that was found. Once set, the gallery field drives the share and save
 * actions.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import app.news.list.PhotoItemPagerAdapter
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.detail.coroutines.BaseActivity
import androidx.viewbinding.ViewBinding
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import repository.ReadingListManager
import app.news2.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.layoutbinding.PhotoGalleryDetailBinding
import app.content.model.PhotoGallery
import app.network.SinglePhotoGalleryService

class PhotoGalleryDetailActivity : BaseActivity(applyTopMargin = true, applyBottomMargin = true) {

    /**
     * Stays null until readIntentAndLoad finds a gallery. While it is null, the save item is
     * hidden and menu selections pass to the superclass.
     */
    internal var gallery: PhotoGallery? = null
    internal lateinit var mBinding: PhotoGalleryDetailBinding
    private val shareHelper = MobileNewsApplication.instance!!.component.repository()

    companion object {
        // Missing intent extras default to -1, and 0 is treated as absent too, so only positive
        // ids select a source.
        const val UNSPECIFIED_ID = 0

        // Database photos are sorted by photoId in ascending order. The server is tried only when
        // nothing was found locally and photoItemId is positive. For example, a null gallery with
        // photoItemId 42 gives the server list, while photoItemId -1 gives an empty adapter.
        internal suspend fun loadPhotos(activity: PhotoGalleryDetailActivity,
                                        gallery: PhotoGallery?,
                                        photoItemId: Int?): PhotoItemPagerAdapter {
            val localList = mutableListOf<PhotoItem>()
            if (gallery != null) {
                val photos = MobileNewsApplication.instance!!.component.galleryPhotoDao.get().getPhotos(gallery.id)
                photos.forEach {
                    localList.add(PhotoItem(it))
                }
                if (localList.size > 1) {
                    localList.sortWith(PhotoIdComparator())
                }
            }

            val list = if (localList.isEmpty() && photoItemId != null && photoItemId > UNSPECIFIED_ID) {
                activity.loadFromServer(photoItemId)
            } else {
                localList
            }

            return PhotoItemPagerAdapter(activity, list)
        }
    }

    suspend fun loadFromServer(photoId: Int): List<PhotoItem> {

        // A null result from the service gives an empty list rather than an error.
        val photoGallery = SinglePhotoGalleryService().loadSinglePhotoGallery(photoId) ?: return mutableListOf()

        val list = photoGallery.images.toMutableList()
        if (list.size > 1) {
            list.sortWith(PhotoIdComparator())
        }

        return list
    }

    private class PhotoIdComparator: Comparator<PhotoItem> {
        override fun compare(o1: PhotoItem, o2: PhotoItem): Int {
            return compareValues(o1.photoId, o2.photoId)
        }
    }

    /**
     * The save item shows the loaded gallery's reading-list state and is hidden when there is no
     * gallery. Any exception here is swallowed, so the superclass result is still returned.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val success = super.onCreateOptionsMenu(menu)

        try {
            val item = menu?.findItem(R.id.action_save)
            item?.let {
                gallery?.let {
                    ReadingListMenuIcon.update(this, item, it.isInReadingList)
                } ?: run {
                    item.isVisible = false
                }
            } ?: run {
                item?.isVisible = false
            }
        } catch (exception: Exception) {
        }

        return success
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until a gallery is loaded, share and save are not handled here.
        val localGallery = gallery ?: return super.onOptionsItemSelected(item)
        return when (item.itemId) {
            R.id.action_share -> {
                shareHelper.share(localGallery.shareLink, localGallery.headline)
                true
            }
            R.id.action_save -> {
                // The save handling runs as a block launched in lifecycleScope, so it is cancelled
                // when the activity is destroyed.
                lifecycleScope.launch(block = OptionsItemSelectedCoroutine(localGallery, this, item))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun provideBinding(): ViewBinding {
        return mBinding
    }

    /**
     * mBinding is lateinit, so this must run before provideBinding or readIntentAndLoad read it,
     * or they throw.
     */
    override fun inflateBinding() {
        mBinding = PhotoGalleryDetailBinding.inflate(layoutInflater)
    }

    /**
     * Sources are tried in this order: itemId, photoItemId, readingListId, then the JSON extra.
     * For example, itemId 5 with photoItemId 9 loads gallery 5 and uses 9 only as the server
     * fallback.
     */
    override fun readIntentAndLoad() {
        val photosJson = intent.getStringExtra("photo_galleries")
        val itemId = intent.getIntExtra("item_id", -1)
        val photoItemId = intent.getIntExtra("photo_item_id", -1)
        val readingListId = intent.getIntExtra("reading_list_id", -1)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Each database branch syncs the found gallery with ReadingListManager before
                    // the adapter is built.
                    val adapter: PhotoItemPagerAdapter = if (itemId > UNSPECIFIED_ID) {
                        gallery = MobileNewsApplication.instance!!.component.photoGalleryDao()
                                .getById(itemId)
                        gallery?.let {
                            ReadingListManager.sync(it)
                        }
                        loadPhotos(this@PhotoGalleryDetailActivity, gallery, photoItemId)
                    } else if (photoItemId > UNSPECIFIED_ID) {
                        gallery = MobileNewsApplication.instance!!.component.photoGalleryDao()
                                .getByPhotoId(photoItemId)
                        gallery?.let {
                            ReadingListManager.sync(it)
                        }
                        loadPhotos(this@PhotoGalleryDetailActivity, gallery, photoItemId)
                    } else if (readingListId > UNSPECIFIED_ID) {
                        // reading list
                        gallery = MobileNewsApplication.instance!!.component.readingListDao().getByReadingListId(readingListId)
                        gallery?.let {
                            ReadingListManager.sync(it)
                        }
                        loadPhotos(this@PhotoGalleryDetailActivity, gallery, photoItemId)
                    } else if (photosJson.isNullOrEmpty()) {
                        finish()
                        // Leaving withContext here means the pager is never set up for an activity
                        // that is closing.
                        return@withContext
                    } else {
                        val type = object : TypeToken<List<PhotoItem>>() {}.type
                        val result: MutableList<PhotoItem> = Gson().fromJson(photosJson, type)
                        // JSON photos are sorted by photoId ascending, in the same order as
                        // database and server lists.
                        result.sortWith(PhotoListComparator())
                        PhotoItemPagerAdapter(this@PhotoGalleryDetailActivity, result)
                    }

                    // Views may only be touched on the main thread. invalidateOptionsMenu makes
                    // onCreateOptionsMenu run again now that gallery may be set.
                    withContext(Dispatchers.Main) {
                        mBinding.pager.adapter = adapter
                        mBinding.pager.currentItem = 0
                        mBinding.pager.offscreenPageLimit = 3
                        invalidateOptionsMenu()
                    }
                } catch (e: Exception) {
                    // Any failure while loading or parsing closes the activity.
                    finish()
                }
            }
        }

        // This runs right after the launch and does not wait for loading to finish.
        setupHaulerView(mBinding.haulerContainer)
    }

    private class PhotoListComparator: Comparator<PhotoItem> {
        override fun compare(o1: PhotoItem, o2: PhotoItem): Int {
            return compareValues(o1.photoId, o2.photoId)
        }
    }
}
