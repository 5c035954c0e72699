/*
 * Exposes the notifications tab's rows as LiveData. The query is built once, when the view model
 * is created, and every observer shares it for the view model's life.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.content.model.BreakingNews
import app.news.type.NewsType
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

/** The breaking, hot and urgent news of the notifications tab. */
class NotificationsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Observes the breaking-news rows whose type is one of three NewsType values: 0, 1 and 7.
     */
    private val items = MobileNewsApplication.instance!!.component.breakingNewsRepository()
        .observeByIds(listOf(NewsType.BREAKING_NEWS.value, NewsType.HOT_NEWS.value, NewsType.URGENT_NEWS.value))

    /**
     * Returns the same LiveData on each call rather than running a new query.
     */
    fun liveItems(): LiveData<List<BreakingNews>> = items
}
