/*
 * Posts a search for the session's query, language and search type. The reply is handed to the
 * session's listener through SearchNewsCallback, which parses it as a list of news items.
 */
package app.network

import app.news2.GeneralNewsItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SearchListNewsCoroutine(private val session: app.network.SearchSession) {

    /**
     * Returns once the call is enqueued. Results reach the listener later through
     * SearchNewsCallback, not through this function.
     */
    suspend operator fun invoke() {
        val item = JSONObject()
        item.put("searchString", session.query)
        item.put("languageId", session.repository.getLanguageId())
        item.put("searchType", session.searchType.searchType)

        val client = (MobileNewsApplication.instance!!.component as di.AppComponent).httpClient.get()
        val token = (MobileNewsApplication.instance!!.component as di.AppComponent).appRepository().getFcmToken()
        val callback = SearchNewsCallback(session)
        val url = "https://api.newsapp.example/mobile-server/request/searchv2"
        val body = item.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        // The FCM token from the app repository is sent in the fcm-token header, as in the init
        // request.
        val req = Request.Builder().url(url).header("fcm-token", token).post(body).build()
        client.newCall(req).enqueue(app.network.ResponseBodyFallbackCallback(url, callback))
    }

    /**
     * The session's searchType is passed back with the results, so the listener can tell which
     * search they belong to.
     */
    class SearchNewsCallback(private val session: app.network.SearchSession) : ResponseHandler() {

        override fun onResponse(s: String) {
            try {
                val news = Gson().fromJson<List<GeneralNewsItem>>(s, SearchNewsResponseType().type)
                session.listener.onSearchResults(news, session.searchType)
            } catch (_: Exception) {
                // A body that fails to parse is reported as an empty list, so the listener still
                // gets a reply.
                session.listener.onSearchResults(emptyList(), session.searchType)
            }
        }

        private class SearchNewsResponseType : TypeToken<List<GeneralNewsItem>>()
    }

}
