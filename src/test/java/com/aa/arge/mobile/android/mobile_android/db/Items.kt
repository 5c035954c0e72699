/*
 * Builders of server items in the form the sync code receives, with defaults that tests override
 * only where a case needs it, plus the shared component accessor. Second ids follow fixed offsets
 * from the item id: news +1000, gallery +500, video +600 and infographic +700. News 1, for
 * example, becomes news id 1001. observed() makes a LiveData take each database write before the
 * writing call returns, by running the executor's work in place.
 */
package com.aa.arge.mobile.android.mobile_android.db

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import app.news2.GeneralNewsItem
import app.news2.InfographicItem
import app.news2.NewsItem
import app.news2.PhotoGalleryItem
import app.news2.PhotoItem
import app.news2.TabItem
import app.news2.VideoGalleryItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

// Server items as the app receives them, and the app's own component.
internal val component get() = MobileNewsApplication.instance!!.component

/**
 * Besides the id, only the order varies.
 */
internal fun tabItem(id: Int, order: Int) = TabItem(id, "tab $id", null, null, order, true, 1, true)

/**
 * update feeds both publishDate and updateDate, so one number decides how the sync compares and
 * sorts the item.
 */
internal fun newsItem(id: Int, tabId: Int = 10, update: Long = 100, title: String = "news $id", order: Int = 0, deleted: Boolean = false) =
    NewsItem(id, newsId = id + 1000, tabId = tabId, headline = title, publishDate = update, updateDate = update,
        mediaLink = "http://img/n$id.jpg", newsOrder = order, deleted = deleted, languageId = 2)

/**
 * mediaLink is nullable, and tests pass "" to get the default image from the preferences.
 */
internal fun generalItem(id: Int, update: Long = 100, title: String = "breaking $id", mediaLink: String? = "http://img/b$id.jpg") =
    GeneralNewsItem(id = id, headline = title, publishDate = update, updateDate = update, mediaLink = mediaLink, languageId = 2, visible = true)

/**
 * photos defaults to a single photo id * 10, so gallery 2 has photo 20.
 */
internal fun galleryItem(id: Int, update: Long = 100, title: String = "gallery $id", photos: List<Int> = listOf(id * 10), deleted: Boolean = false) =
    PhotoGalleryItem(id, title, id + 500, "http://share/g$id", update, update, "http://img/g$id.jpg", "",
        photos.map { PhotoItem(it, link = "http://img/p$it.jpg") }, false, deleted)

internal fun videoItem(id: Int, update: Long = 100, title: String = "video $id", deleted: Boolean = false) =
    VideoGalleryItem(id, id + 600, title, "", "http://video/$id.mp4", "http://img/v$id.jpg", "http://share/v$id", update, update, deleted, false, 1)

internal fun infographicItem(id: Int, created: Long = 100, title: String = "infographic $id", deleted: Boolean = false) =
    InfographicItem(id, id + 700, title, "", "", "http://share/i$id", "http://img/i$id.jpg", "", created, deleted, 2)

/** Observes a LiveData the way a screen does, running Room's queries in place; its value then follows the writes. */
internal fun <T> LiveData<T>.observed(): LiveData<T> {
    // The delegate is global, so disk IO and main-thread posts run at once on the calling thread
    // until the tests' @After resets it. A Room query therefore updates the value inside the
    // write.
    ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        // observeForever checks the main thread through this, and the test thread runs the main
        // looper under Robolectric.
        override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
    })
    // The empty observer keeps the LiveData active, so it queries and follows writes.
    observeForever { }
    return this
}
