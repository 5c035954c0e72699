package base

import app.detail.coroutines.VideoGalleryLoader
import app.news2.VideoGalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the video gallery of the detail screen off the main thread. */
suspend fun loadVideoGalleryItem(readingListId: Int, itemId: Int): VideoGalleryItem? =
    withContext(Dispatchers.IO) { VideoGalleryLoader(readingListId, itemId).load() }
