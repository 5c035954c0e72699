/*
 * Flips a photo gallery's reading-list flag off the main thread, stores it through the gallery DAO
 * and adds or updates the reading-list row to match. It then switches to the main dispatcher to
 * run ReadingListToggleCoroutine for the menu item. Being a suspend function type, an instance can
 * be passed wherever a suspend scope block is expected.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.view.MenuItem
import app.content.model.PhotoGallery
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OptionsItemSelectedCoroutine(
    private val gallery: PhotoGallery,
    private val activity: PhotoGalleryDetailActivity,
    private val item: MenuItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Database work runs on the IO dispatcher, the menu update goes back to the main thread
        withContext(Dispatchers.IO) {
            // The in-memory flag is flipped first, so the DAO call and the branch below both use
            // the new value.
            gallery.isInReadingList = !gallery.isInReadingList
            val updatedGallery = MobileNewsApplication.instance!!.component.photoGalleryDao
                .setInReadingList(gallery.id, gallery.isInReadingList)
            // A null result from the DAO skips both the reading-list change and the menu update,
            // while the in-memory flag stays flipped.
            if (updatedGallery != null) {
                if (gallery.isInReadingList) {
                    MobileNewsApplication.instance!!.component.readingListDao.insert(updatedGallery)
                } else {
                    MobileNewsApplication.instance!!.component.readingListDao
                        .update(gallery.id, 4)
                }
                // This nests inside the IO block, so the menu update runs only after the
                // reading-list write has returned.
                withContext(Dispatchers.Main, ReadingListToggleCoroutine(activity, item, gallery))
            }
        }
    }
}
