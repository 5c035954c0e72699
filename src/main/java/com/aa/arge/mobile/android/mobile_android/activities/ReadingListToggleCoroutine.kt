/*
 * Wraps a menu-icon refresh as a suspending block that a coroutine can launch. When invoked, it
 * passes the gallery's current isInReadingList flag to ReadingListMenuIcon.update for the given
 * menu item.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.view.MenuItem
import kotlinx.coroutines.CoroutineScope
import app.content.model.PhotoGallery

class ReadingListToggleCoroutine(
    private val activity: PhotoGalleryDetailActivity,
    private val item: MenuItem,
    private val gallery: PhotoGallery
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ReadingListMenuIcon.update(activity, item, gallery.isInReadingList)
    }
}
