/*
 * Exposes the reading-list rows as LiveData, built once per view model.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.content.model.ReadingList
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

/** The saved items of the reading list, newest first. */
class ReadingListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built at construction, so the application instance must already be set.
     */
    private val items = MobileNewsApplication.instance!!.component.readingListDao().observeItems()

    /**
     * Each caller gets the same LiveData instance.
     */
    fun liveItems(): LiveData<List<ReadingList>> = items
}
