package com.aa.arge.mobile.android.mobile_android.activities

import android.view.MenuItem
import app.news2.VideoGalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the selected menu action on the IO dispatcher.
private suspend fun handleMenuItemSelected(video: VideoGalleryItem, activity: VideoDetailActivity, item: MenuItem) {
    withContext(Dispatchers.IO) {
        showMenuItemSelection(video, activity, item)
    }
}
