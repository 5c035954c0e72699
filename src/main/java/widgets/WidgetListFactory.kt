/*
 * Supplies the rows of a home-screen widget's collection view. The host calls onDataSetChanged to
 * refill the cached items from the database, blocking on an IO thread. It then reads getCount,
 * getViewAt and getItemId against that cached list. onDestroy empties it.
 */
package widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.content.model.News
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The widget's rows: the stored news of the home (first) tab; a row's fill-in intent carries its article id. */
class WidgetListFactory(private val context: Context, intent: Intent, manager: AppWidgetManager) :
    RemoteViewsService.RemoteViewsFactory {
    private val component = MobileNewsApplication.instance!!.component
    private var items: List<News> = emptyList()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        items = runBlocking(Dispatchers.IO) {
            // With no tab, firstOrNull yields null and the elvis below leaves an empty list, so
            // getCount returns 0.
            component.appRepository().getTabs().firstOrNull()?.let { component.newsDao().getByTabId(it.id) }
        } ?: emptyList()
    }

    override fun onDestroy() {
        items = emptyList()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        val news = items[position]
        return RemoteViews(context.packageName, R.layout.widget_list_item).apply {
            setTextViewText(R.id.widget_item_title, news.title)
            setTextViewText(R.id.widget_item_time, component.appRepository().formatTime(news.publishDate))
            // The fill-in intent is merged into the collection's pending-intent template and adds
            // the article's newsId under the same extra key the push path uses.
            setOnClickFillInIntent(R.id.widget_item, Intent().putExtra("news_item_newsId", news.newsId))
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Row ids come from the stored id, not newsId; hasStableIds promises these stay the same
     * across refreshes.
     */
    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun hasStableIds(): Boolean = true
}
