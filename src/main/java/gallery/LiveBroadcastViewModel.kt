/*
 * Exposes the stored live broadcasts as LiveData for the live tab.
 */
package gallery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.content.model.LiveBroadcast
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

/** The live broadcasts stored by the breaking-news poll. */
class LiveBroadcastViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Observes all rows once, at construction. The application instance must already exist.
     */
    private val liveBroadcasts = MobileNewsApplication.instance!!.component.liveBroadcastDao().get().observeAll()

    /**
     * Every caller shares the same LiveData, so there is one query per view model.
     */
    fun getLiveBroadcasts(): LiveData<List<LiveBroadcast>> = liveBroadcasts
}
