/*
 * Polls a news server on a fixed interval, stores the live broadcasts and news lists it returns,
 * and tells the UI what changed through broadcast intents. start runs a coroutine loop built by
 * repeatingJob. Each pass of the loop calls requestBreakingNews, which enqueues an OkHttp call;
 * ResponseBodyCallback hands the response body back to onResponse. onResponse parses the JSON,
 * reconciles the live broadcast table with the server list, passes the four news lists to the
 * repository, and sends show or finish intents. The two boolean flags keep state between
 * responses, so finish intents go out only after a matching show.
 */
package app.breakingnews

import android.content.Intent
import app.network.ResponseHandler
import app.content.model.LiveBroadcast
import app.data.dao.BreakingNewsRepository
import app.data.dao.LiveBroadcastDao
import app.helper.AppRepository
import app.news2.BreakingNewsContainer
import app.news2.GeneralNewsItem
import app.network.ResponseBodyCallback
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Request
import java.util.Date
import java.util.concurrent.TimeUnit
import app.news.type.NewsType

class BreakingNewsPeriodicJob : ResponseHandler() {

    private val intervalProvider: AppRepository = MobileNewsApplication.instance!!.getComponent().appRepository()
    private val newsStore: LiveBroadcastDao = MobileNewsApplication.instance!!.getComponent().liveBroadcastDao().get()
    private val breakingNewsCache: BreakingNewsRepository = MobileNewsApplication.instance!!.getComponent().breakingNewsRepository()
    private val scope = CoroutineScope(Dispatchers.Default)
    var job: Job? = null
    /**
     * The interval is fixed once per instance: getRandomInterval(5, 10) is taken as seconds and
     * turned into milliseconds, so 7 gives 7000 ms, and every loop pass waits that same 7000 ms.
     */
    private val repeatIntervalMillis = TimeUnit.SECONDS.toMillis(MobileNewsApplication.instance!!.getComponent().newsRepository().getRandomInterval(5, 10).toLong())

    /**
     * Task is active for push live broadcast
     */
    var liveBroadcastActive = false

    /**
     * Task is active for push breaking news bar
     */
    var breakingNewsBarShown = false

    private  class ResponseTypeToken : TypeToken<BreakingNewsContainer>()

    /** Starts the poll unless it runs already (MainActivity.onResume). */
    fun start() {
        /**
         * A second start while the loop runs does nothing; a null, cancelled or finished job is
         * replaced by a new loop.
         */
        if (job?.isActive != true) job = repeatingJob(repeatIntervalMillis)
    }

    /** Cancels the poll (MainActivity.onStop). */
    fun stop() {
        // Clearing the reference after cancelling lets the next start create a fresh loop.
        job?.cancel()
        job = null
    }

    /**
     * Requests breaking news while the scope is active, waiting [timeInterval] between requests.
     */
    fun repeatingJob(timeInterval: Long): Job {
        // requestBreakingNews only enqueues the call and does not wait for it, so the delay starts
        // right after the enqueue, and a slow response can still be pending when the next request
        // goes out.
        return scope.launch {
            while (isActive) {
                requestBreakingNews()
                delay(timeInterval)
            }
        }
    }

    private suspend fun requestBreakingNews() {
        // A negative id skips the request for this pass only; the loop keeps running and tries
        // again after the delay.
        val breakingNewsVersion = intervalProvider.getAppLanguageId()
        if (breakingNewsVersion >= 0) {
            val client = MobileNewsApplication.instance!!.getComponent().okHttpClient().get()
            val token = MobileNewsApplication.instance!!.getComponent().appRepository().getFcmToken()
            // The language id and a trailing 0 are appended as path segments after the double
            // slash.
            val url = "https://mobilesrv.news.example/mobile-server/request/breakingNews/withLiveBroadcastBannerHotNewsUrgentNews//" + breakingNewsVersion + "/" + 0
            val headerRequest = Request.Builder().url(url).header("fcm-token", token).get().build()
            // The response is delivered to onResponse(String)
            client.newCall(headerRequest).enqueue(ResponseBodyCallback(url, this))
        }
    }

    override fun onResponse(response: String) {

        // An empty body leaves storage and both flags unchanged.
        if (response.isEmpty()) {
            return
        }

        var mobileServerResponseNew: BreakingNewsContainer? = null
        try {
            // A parse error is swallowed and leaves the value null, so malformed JSON also returns
            // below with no side effects.
            mobileServerResponseNew = Gson().fromJson(response, ResponseTypeToken().type)
        } catch (ignored: Exception) { }

        if (mobileServerResponseNew == null) {
            return
        }

        /*
         * Live broadcast processing
         */
        val onlineBroadcastList: ArrayList<GeneralNewsItem> = mobileServerResponseNew.liveBroadcastList
        newsStore.also {
            // An empty server list clears every stored live broadcast.
            if (onlineBroadcastList.isEmpty()) {
                newsStore.deleteAll()
            } else {
                val onlineIdList = arrayListOf<Int?>()
                for (generalNewsItem in onlineBroadcastList) {
                    onlineIdList.add(generalNewsItem.id)
                }

                // sync the list
                val dbList = newsStore.getAll()
                // Removes stored rows whose id the server no longer lists; dbList still holds them
                // afterwards, but they cannot match any online item below.
                for (liveBroadcast in dbList) {
                    if (!onlineIdList.contains(liveBroadcast.id)) {
                        newsStore.delete(liveBroadcast)
                    }
                }

                // New rows are collected here and written in one insertAll call after the loop.
                val insertList = ArrayList<LiveBroadcast>()
                // read new list be repaired
                val dbRepairedList = ArrayList<Int?>(dbList.size)
                for (liveBroadcast in dbList) {
                    dbRepairedList.add(liveBroadcast.id)
                }
                for (generalNewsItem in onlineBroadcastList) {
                    try {
                        // A null id makes the !! throw, and the per-item catch skips just that
                        // item. An insert also needs a non-null mediaLink, newsId and languageId,
                        // or it is skipped the same way.
                        if (dbRepairedList.contains(generalNewsItem.id!!)) {
                            // if an active item, update it!
                            val repairItem = ArrayList<LiveBroadcast>()
                            for (liveBroadcast in dbList) {
                                if (liveBroadcast.id == generalNewsItem.id) {
                                    repairItem.add(liveBroadcast)
                                }
                            }
                            // Takes the first stored row with this id; the contains check above
                            // guarantees there is at least one.
                            val repairing = repairItem[0]
                            // Updates only when a non-null mediaLink differs from the stored url,
                            // or the headline differs, with a null headline read as "". Example:
                            // stored title "A" and headline null gives "" != "A", so the title
                            // becomes "" and the url stays as it was.
                            if (((generalNewsItem.mediaLink != null) && (repairing.url != generalNewsItem.mediaLink)) || (repairing.title != (generalNewsItem.headline ?: ""))) {
                                repairing.run {
                                    url = generalNewsItem.mediaLink ?: url
                                    title = generalNewsItem.headline ?: ""
                                }
                                newsStore.update(repairing)
                            }
                        } else {
                            // otherwise insert it
                            insertList.add(
                                    LiveBroadcast(
                                            generalNewsItem.id!!,
                                            generalNewsItem.mediaLink!!,
                                            generalNewsItem.newsId!!,
                                            generalNewsItem.headline ?: "",
                                            generalNewsItem.spot ?: "",
                                            languageId = generalNewsItem.languageId!!
                                    )
                            )
                        }
                    } catch (ignored: Exception) { }
                }

                if (insertList.isNotEmpty()) {
                    newsStore.insertAll(insertList)
                }
            }
        }

        // Sends live broadcast intents only on a change of state: the plain action when the list
        // becomes non-empty, and the finish extra when it becomes empty. Since the flag starts
        // false, the first non-empty response sends the start intent.
        if (onlineBroadcastList.isNotEmpty() && !liveBroadcastActive){
            val intent = Intent("boadcast_incoming_live_broadcast_action")
            MobileNewsApplication.instance!!.getComponent().context().sendBroadcast(intent)
            liveBroadcastActive = true
        } else if (onlineBroadcastList.isEmpty() && liveBroadcastActive) {
            val intent = Intent("boadcast_incoming_live_broadcast_action").apply {
                putExtra("boadcast_incoming_live_broadcast_action", "broadcast_finish_event")
            }
            MobileNewsApplication.instance!!.getComponent().context().sendBroadcast(intent)
            liveBroadcastActive = false
        }

        /*
         * Breaking news processing
         */
        breakingNewsCache.syncBreakingNews(NewsType.BREAKING_NEWS, mobileServerResponseNew.breakingNewsList)
        breakingNewsCache.syncBreakingNews(NewsType.HOT_NEWS, mobileServerResponseNew.hotNewsList)
        breakingNewsCache.syncBreakingNews(NewsType.BANNER, mobileServerResponseNew.bannerList)
        breakingNewsCache.syncBreakingNews(NewsType.URGENT_NEWS, mobileServerResponseNew.urgentNewsList)
        breakingNewsCache.getById()?.let {
            // Recent means updated within the last 15 minutes. With now = 1,000,000 ms the cutoff
            // is 100,000 ms, so an updateDate of 200,000 shows the bar. The show intent is sent on
            // every response while the item is recent, not only on the first.
            if (Date().time - TimeUnit.MINUTES.toMillis(15) < it.updateDate) {
                //show news bar
                val pushIntent = Intent("boadcast_breaking_news_bar_show_action")
                MobileNewsApplication.instance!!.getComponent().context().sendBroadcast(pushIntent)
                breakingNewsBarShown = true
            } else {
                //hide news bar
                if (breakingNewsBarShown) {
                    // The finish intent is sent only when the bar was marked shown, so it is not
                    // repeated on every response.
                    val pushIntent = Intent("boadcast_breaking_news_bar_show_action").apply {
                        putExtra("boadcast_breaking_news_bar_show_action", "broadcast_finish_event")
                    }
                    MobileNewsApplication.instance!!.getComponent().context().sendBroadcast(pushIntent)
                    breakingNewsBarShown = false
                }
            }
        } ?: apply {
            // With no item from getById, the bar is hidden only if it was shown. Here the flag is
            // cleared before the send, while the branch above clears it after; the result is the
            // same.
            if (breakingNewsBarShown) {
                breakingNewsBarShown = false
                val pushIntent = Intent("boadcast_breaking_news_bar_show_action").apply {
                    putExtra("boadcast_breaking_news_bar_show_action", "broadcast_finish_event")
                }
                MobileNewsApplication.instance!!.getComponent().context().sendBroadcast(pushIntent)
            }
        }
    }
}
