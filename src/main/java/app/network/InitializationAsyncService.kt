/*
 * Runs the start-up handshake with the server. requestInit may wipe local data, applies the stored
 * language as the default locale, then posts a device description with an fcm-token header. The
 * reply comes back through ResponseBodyFallbackCallback into onResponse, which parses it, stores
 * tabs, images, the period and the register state, and creates notification channels. Each
 * onResponse call ends in a single notifyResult. A failure before the call is queued reports false
 * directly.
 */
package app.network

import android.content.Context
import android.os.Build
import menu.MenuIds
import app.data.LocalDataClearer
import di.AppComponent
import callbacks.InitListener
import app.news2.InitializationRequestItem
import app.news2.InitializationResponseItem
import app.push.NotificationChannelHelper
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

class InitializationAsyncService(
    val context: Context,
    val position: Int,
    val callback: InitListener
) : ResponseHandler() {


    /**
     * These repositories are resolved at construction, so MobileNewsApplication.instance must
     * already be set when this service is created, or the !! throws.
     */
    val tabRepository = (MobileNewsApplication.instance!!.component as AppComponent).tabDao.get()
    val preferences = (MobileNewsApplication.instance!!.component as AppComponent).newsRepository()
    val repository = (MobileNewsApplication.instance!!.component as AppComponent).appRepository()

    override fun onResponse(s: String) {
        // An empty or unparsable body skips processing but still reports through notifyResult, so
        // the listener hears back on every response.
        val result = parseResponse(s) ?: run { notifyResult(); return }
        try {
            // Processing errors are swallowed, and the finally block still runs notifyResult. The
            // outcome then depends on what ended up stored, not on whether processing finished.
            processResponse(result)
        } catch (_: Exception) { } finally { notifyResult() }
    }

    private fun parseResponse(s: String): InitializationResponseItem? {
        if (s.isEmpty()) return null
        return try {
            // Any Gson exception becomes null, which onResponse treats the same as an empty body.
            Gson().fromJson(s, InitResponseType().type)
        } catch (_: Exception) { null }
    }

    /**
     * Subclassing TypeToken captures the generic type so Gson knows the target class.
     */
    private class InitResponseType : TypeToken<InitializationResponseItem>()

    private fun processResponse(response: InitializationResponseItem) {
        try {
            // A null tab list is passed as empty. A failure here is ignored, so the remaining
            // settings are still stored.
            tabRepository.replaceTabs(response.tabs ?: emptyList(), position)
        } catch (_: Exception) { }

        /**
         * Labels are read from resources after requestInit set the locale, so they follow the
         * chosen language.
         */
        MenuIds.settingsMenu = Pair(context.getString(R.string.settings), -900000)
        MenuIds.aboutMenu = Pair(context.getString(R.string.about), -900001)

        /**
         * Template content is saved under key 11 only when it is non-empty, so an empty template
         * keeps whatever was stored before.
         */
        response.templateItem?.let { if (it.content.isNotEmpty()) preferences.putString(11, it.content) }

        @Suppress("UNUSED_VARIABLE")
        val autoDirectNewsId = response.autoDirectNewsId
        MenuIds.latestVersion = response.latestVersion

        val defImg = "https://cdn.newsapp.example/uploads/userFilesShared/mobile-media/breaking-news/breakingnews_tmb_tr.jpg"
        /**
         * A null or empty image URL falls back to defImg. For example, a breakingNewsImage of ""
         * stores defImg under key 3.
         */
        preferences.putString(3, response.breakingNewsImage.takeIf { !it.isNullOrEmpty() } ?: defImg)
        preferences.putString(4, response.urgentNewsImage.takeIf { !it.isNullOrEmpty() } ?: defImg)

        /**
         * A zero or negative period is replaced with 10. For example, -5 stores 10, while 30
         * stores 30.
         */
        if (response.breakingNewsPeriod <= 0) preferences.putInt(5, 10)
        else preferences.putInt(5, response.breakingNewsPeriod)

        /**
         * The register state is written only while key 8 reads false. Once it reads true, later
         * responses never overwrite it.
         */
        if (!preferences.getBoolean(8, false)) preferences.putRegisterState(8, response.registerState)

        val ch = NotificationChannelHelper()
        /**
         * Channel creation runs only on API 26 (O) and above.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try { ch.createBreakingNewsChannel(); ch.createGeneralChannel() } catch (_: Exception) { }
        }
    }

    // Reports success only when a user token exists and tabs are stored for this position
    private fun notifyResult() {
        val hasToken = !repository.getUserToken().isNullOrEmpty()
        callback.onInit(tabRepository.getTabs(position).isNotEmpty() && hasToken)
    }

    /**
     * Must be called from a coroutine. It returns once the call is enqueued, and the result
     * arrives later through onResponse.
     */
    suspend fun requestInit() {
        try {
            // When preference 10 is set, all locally stored data is cleared first
            if (preferences.getBoolean(10, false)) {
                LocalDataClearer().clear()
                val db = (MobileNewsApplication.instance!!.component as AppComponent).database.get()
                db.clearAllTables()
            }

            val langCode = repository.getLanguageCode()
            val locale = Locale(langCode)
            // The locale is set before the request is built and before processResponse reads
            // string resources.
            Locale.setDefault(locale)
            // API 24 and above use setLocale, while older versions assign the locale field
            // directly. Both paths then push the configuration into this context's resources.
            if (Build.VERSION.SDK_INT >= 24) {
                val config = context.resources.configuration
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
            } else {
                val res = context.resources
                val config = res.configuration
                config.locale = locale
                config.setLayoutDirection(locale)
                res.updateConfiguration(config, res.displayMetrics)
            }

            // Arguments are positional, so their order must match InitializationRequestItem's
            // constructor. The same position is later used to store and check tabs.
            val item = InitializationRequestItem(
                repository.getDeviceToken(), repository.getFcmToken(), false,
                preferences.getString(27, ""), "Android",
                Build.VERSION.RELEASE, 0, 0, position, false,
                Build.BRAND, Build.MODEL, "2.4.1", 9, MenuIds.supportedLanguages
            )

            val client = (MobileNewsApplication.instance!!.component as AppComponent).httpClient.get()
            val token = (MobileNewsApplication.instance!!.component as AppComponent).appRepository().getFcmToken()
            val url = "https://api.newsapp.example/mobile-server/application/initv2"
            val body = Gson().toJson(item).toRequestBody("application/json; charset=utf-8".toMediaType())
            val req = Request.Builder().url(url).header("fcm-token", token).post(body).build()
            // The service itself is the handler, so onResponse runs when the call completes.
            client.newCall(req).enqueue(ResponseBodyFallbackCallback(url, this@InitializationAsyncService))
        } catch (_: Exception) {
            // This runs only when something fails before enqueueing, so no onResponse follows it.
            callback.onInit(false)
        }
    }
}
