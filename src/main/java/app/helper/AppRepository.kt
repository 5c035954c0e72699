/*
 * Gathers the app's helpers behind one class. It reads and writes settings under numbered keys in
 * a preference store, and it looks up languages and tabs through DAOs on the IO dispatcher. It
 * also formats dates in a fixed time zone, finds resources by name, sends broadcasts to the main
 * screen, and starts detail screens, links and the share sheet. Every dependency comes from the
 * companion, which fetches it from the running Application's component on each access, so an
 * instance holds nothing but its coroutine scope. Many members only forward to others under
 * another name. Tabs, topics and the article language all resolve the language id first, and
 * resolving it can write the id back to the store.
 */
package app.helper

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.content.model.Language
import app.content.model.Tab
import app.data.dao.LanguageDao
import app.data.dao.TabDao
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.activities.BreakingNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.PhotoGalleryDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.activities.VideoDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import repository.PreferenceStore

class AppRepository {

    val scope: CoroutineScope

    /**
     * Created once per instance. No Job is passed, so CoroutineScope adds its own, and cancelling
     * this scope cancels everything launched in it.
     */
    init {
        scope = CoroutineScope(Dispatchers.Default)
    }

    // the names the callers use for the members above

    val fcmToken: String @JvmName("fcmTokenProperty") get() = getFcmToken()

    /**
     * The JvmName keeps this getter from clashing with the getDeviceId() method, which has the
     * same JVM signature; the fcmToken property above does the same for getFcmToken().
     */
    val deviceId: String @JvmName("deviceIdProperty") get() = getDeviceId()

    suspend fun getTabList(): List<Tab> = getTabs()

    /**
     * The language id is resolved inside the IO context, so the preference read and any language
     * lookup it triggers run there too.
     */
    suspend fun getMenuTabs(): List<Tab> = withContext(Dispatchers.IO) { tabRepository.getMenuTabs(getAppLanguageId()) }

    // the stored language id, null before the first choice
    fun getStoredLanguageId(): Int? = preferences.getStringOrDefault(7, "NOT_SET").toIntOrNull()

    // the tab strip opens on the first tab
    fun getSelectedTab(): Int = 0

    fun getDirection(): String = getLayoutDirection()

    fun resolveDrawable(context: Context, @AttrRes attr: Int): Drawable? = getThemeDrawable(context, attr)

    fun iconResource(name: String): Int = getDrawableId(name)

    fun getImageResourceId(name: String): Int = getDrawableId(name)

    fun getStringResourceId(name: String): Int = getStringId(name)

    fun getLanguageSuffix(): String = getLanguageCode()

    fun getPrimaryMediaLink(): String = getBreakingNewsDefaultImageUrl()

    fun getSecondaryMediaLink(): String = getUrgentNewsDefaultImageUrl()

    fun selectMenuItem(menuId: Int) = broadcastMenuSelect(menuId)

    /**
     * Passes true as the third argument; broadcastEventLocal makes the same call with false.
     */
    fun broadcastEvent(broadcastName: String, broadcastAction: String) {
        eventDispatcher.dispatch(broadcastName, broadcastAction, true)
    }

    /**
     * Reads key 1 first and queries ANDROID_ID only when nothing is stored, then saves it, so
     * later calls return the saved value. A null ANDROID_ID makes the !! throw; that or any other
     * exception is caught, an empty string is returned and nothing is stored.
     */
    fun getDeviceId(): String {
        var deviceId = ""
        try {
            deviceId = preferences.getString(1)
            if (deviceId.isNullOrEmpty()) {
                deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
                preferences.putString(1, deviceId)
            }
        } catch (e: Exception) {
            deviceId = ""
        }
        return deviceId
    }

    /**
     * Looks up the resolved id in the full language list. When nothing matches, for example when
     * getAppLanguageId returned -1, it builds a fixed fallback Language with id 1 and code "tr".
     */
    suspend fun getAppLanguage(): Language {
        return withContext(Dispatchers.IO) {
            val languageId = getAppLanguageId()
            val languageList: List<Language> = withContext(Dispatchers.IO) { languageRepository.getAll() }
            languageList.find { it.id == languageId }
                ?: Language(1, "T\u00fcrk\u00e7e", "tr", "ltr", -1, -100, 1)
        }
    }


    suspend fun getAppLanguageId(): Int {
        // key 7 holds the stored language id, key 6 the language code
        val langID = preferences.getStringOrDefault(7, "NOT_SET")

        // A stored id is parsed and returned directly; parseInt throws if the stored text is not
        // an integer.
        if (langID != "NOT_SET") {
            return Integer.parseInt(langID)
        } else {
            // With no id stored yet, the stored code (default "en") is mapped to a language row
            // and its id is cached under key 7, so the next call takes the branch above. If no row
            // has that code, the result is -1 and nothing is written, so every call repeats the
            // lookup.
            val languageCode = preferences.getStringOrDefault(6, "en")
            val language = withContext(Dispatchers.IO) { languageRepository.getByKey(languageCode) }
            val languageID = language?.let {
                setLanguageId(it.id)
                it.id
            } ?: (-1)
            return languageID
        }
    }

    fun getThemeDrawable(context: Context, @AttrRes attrColor: Int): Drawable? {
        // Resolves the theme attribute to the resource id it points at; an unset attribute gives
        // id 0. The array is recycled right after the id is read, because nothing else is taken
        // from it.
        val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attrColor))
        val attributeResourceId = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        return ContextCompat.getDrawable(context, attributeResourceId)
    }

    suspend fun getTabs(): List<Tab> {
        return withContext(Dispatchers.IO) { tabRepository.getTabs(getAppLanguageId()) }
    }

    /**
     * Returns an empty string when key 14 holds nothing; getFcmToken, getUserToken and the
     * fcmToken property all read through here.
     */
    fun getStoredFcmToken(): String {
        return preferences.getStringOrDefault(14, "")
    }

    fun getFcmToken(): String = getStoredFcmToken()

    fun getUserToken(): String = getStoredFcmToken()

    fun getDeviceToken(): String = getDeviceId()

    suspend fun getLanguageId(): Int = getAppLanguageId()

    fun isRtl(): Boolean {
        // The direction follows the stored language code, not the system locale: code "ar" gives
        // RTL and "en" gives LTR.
        return (TextUtils.getLayoutDirectionFromLocale(getLocale()) == ViewCompat.LAYOUT_DIRECTION_RTL)
    }

    fun broadcastMenuSelect(menuId: Int) {
        // A receiver of this action reads the extra named by broadcastLabel to learn the event
        // kind, then reads the menu id stored under that kind's own name.
        val mainActivityAction = "com.aa.arge.mobile.android.mobile_android.MainActivityAction"
        val broadcastLabel = "broadcast_mainactivity_events"
        val broadcastAction = "broadcast_menu_select"
        val intent = Intent(mainActivityAction)
        intent.putExtra(broadcastLabel, broadcastAction)
        intent.putExtra(broadcastAction, menuId)
        context.sendBroadcast(intent)
    }

    fun broadcastTabSelect(menuId: Int) {
        // Same layout as broadcastMenuSelect with a different event name, so one receiver can tell
        // the two events apart.
        val mainActivityAction = "com.aa.arge.mobile.android.mobile_android.MainActivityAction"
        val broadcastLabel = "broadcast_mainactivity_events"
        val broadcastAction = "broadcast_tab_select"
        val intent = Intent(mainActivityAction)
        intent.putExtra(broadcastLabel, broadcastAction)
        intent.putExtra(broadcastAction, menuId)
        context.sendBroadcast(intent)
    }

    fun setLanguageCode(languageCode: String) {
        return preferences.putString(6, languageCode)
    }

    fun setLanguageId(languageId: Int) {
        return preferences.putString(7, languageId.toString())
    }

    fun setPreferenceFlag(flag: Boolean) {
        return preferences.putBoolean(12, flag)
    }

    fun broadcastReadingListBadge(isEmpty: Boolean) {
        // Here the action and the label are the same string; the boolean passed in travels under
        // broadcast_badge_event.
        val mainActivityAction = "boadcast_reading_list_badge_action"
        val broadcastLabel = "boadcast_reading_list_badge_action"
        val broadcastAction = "broadcast_badge_event"
        val intent = Intent(mainActivityAction)
        intent.putExtra(broadcastLabel, broadcastAction)
        intent.putExtra(broadcastAction, isEmpty)
        context.sendBroadcast(intent)
    }

    fun broadcastEventLocal(broadcastName: String, broadcastAction: String) {
        eventDispatcher.dispatch(broadcastName, broadcastAction, false)
    }

    fun dpToPx(dp: Float): Int {
        // Scales by display density and truncates: 10 dp at density 2.625 is 26.25 px, returned as
        // 26.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, context.resources.displayMetrics
        ).toInt()
        return px
    }

    fun getLanguageCode(): String {
        return preferences.getStringOrDefault(6, "en")
    }

    fun getLocale(): Locale {
        // Builds a language-only locale from the stored code, so month names and layout direction
        // follow the app language rather than the device.
        return Locale(getLanguageCode())
    }

    fun getLayoutDirection(): String {
        return if (isRtl()) "rtl" else "ltr"
    }

    fun getStoredTextZoom(): Int {
        return preferences.getInt(24, 110)
    }

    fun getBreakingNewsDefaultImageUrl(): String {
        return preferences.getStringOrDefault(
            3,
            "https://cdn.example/uploads/userFilesShared/mobile-media/breaking-news/breakingnews_tmb_tr.jpg"
        )
    }

    /**
     * Renders the timestamp in the fixed zone, so it shows the same wall time on every device,
     * with the month name in the app language. Both branches use the day, full month, year,
     * hour:minute pattern.
     */
    fun formatDateTime(timeStamp: Long): String {
        val timeZoneId = "Europe/Istanbul"
        val timeZone= TimeZone.getTimeZone(timeZoneId)
        var dateFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", getLocale())
        if (getLanguageCode() == "tr") {
            dateFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", getLocale())
        }

        dateFormat.timeZone=timeZone
        val date: Date=Date(timeStamp)
        return dateFormat.format(date)
    }

    /**
     * Codes other than "tr" get the numeric day/month/year form; "tr" gets the full month name
     * plus hour and minute.
     */
    fun formatDate(timeStamp: Long): String {
        val timeZoneId = "Europe/Istanbul"
        val timeZone= TimeZone.getTimeZone(timeZoneId)
        var dateFormat = SimpleDateFormat("dd/MM/yyyy", getLocale())
        if (getLanguageCode() == "tr") {
            dateFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", getLocale())
        }

        dateFormat.timeZone=timeZone
        val date:Date= Date(timeStamp)
        return dateFormat.format(date)
    }

    fun getDrawableId(name: String): Int {
        // Resolves the name at runtime among this package's drawables; getIdentifier returns 0
        // when no such resource exists. getStringId does the same for strings.
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    fun getStringId(name: String): Int {
        return context.resources.getIdentifier(name, "string", context.packageName)
    }

    /**
     * Builds "HH:mm | date (GMT offset)". The date is dd.MM.yyyy for "tr" and dd/MM/yyyy
     * otherwise. The offset is taken at the timestamp itself, so any rule change in the zone is
     * applied.
     */
    fun formatTimeAndDate(timeStamp: Long): String {
        val timeZoneId = "Europe/Istanbul"
        val timeZone= TimeZone.getTimeZone(timeZoneId)

        val timeDateFormat = SimpleDateFormat("HH:mm", getLocale())
        timeDateFormat.timeZone=timeZone
        val timeDate = timeDateFormat.format(Date(timeStamp))

        var dateFormat = SimpleDateFormat("dd/MM/yyyy", getLocale())
        if (getLanguageCode() == "tr") {
            dateFormat = SimpleDateFormat("dd.MM.yyyy", getLocale())
        }

        dateFormat.timeZone=timeZone
        val date = dateFormat.format(Date(timeStamp))

        val offsetMillis = timeZone.getOffset(timeStamp)
        // Integer division truncates: an offset of 10,800,000 ms gives 180 minutes, then 3 hours,
        // printed as "GMT+3". A 5.5-hour offset would print as +5, and a negative offset keeps its
        // own minus sign.
        val offsetMinutes = offsetMillis / 60000
        val offsetHours = offsetMinutes / 60

        val str = "$timeDate | $date (GMT${
            when {
                offsetHours < 0 -> offsetHours.toString()
                else -> "+$offsetHours"
            }
        })"

        return str
    }

    fun getUrgentNewsDefaultImageUrl(): String {
        return preferences.getStringOrDefault(
            4,
            "https://cdn.example/uploads/userFilesShared/mobile-media/urgent-news/urgentnews_tmb_tr.png"
        )
    }

    fun getStoredTemplate(): String {
        return preferences.getString(11)
    }

    fun getStoredNightMode(): Boolean {
        return preferences.getBoolean(26, false)
    }

    fun getStoredTestMode(): Boolean {
        return preferences.getBoolean(25, false)
    }

    /**
     * NEW_TASK is set because Android requires it when an activity is started from a context that
     * is not an Activity, and this context comes from the app component. The other openers below
     * do the same.
     */
    fun openBreakingNewsDetail(breakinNewsId: Int) {
        val intent = Intent(context, BreakingNewsDetailActivity::class.java)
        intent.putExtra("breaking_news_id", breakinNewsId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openPhotoGalleryDetail(photoId: Int) {
        val intent = Intent(context, PhotoGalleryDetailActivity::class.java)
        intent.putExtra("photo_item_id", photoId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openUrl(url: String?) {
        // A null or empty link opens nothing; any other string is parsed and handed to whichever
        // app handles that URI.
        if (url === null || url.length == 0) return

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openVideoDetail(videoId: Int) {
        val intent = Intent(context, VideoDetailActivity::class.java)
        intent.putExtra("video_gallery_id", videoId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun isTestMode(): Boolean = getStoredTestMode()

    fun isTestModeEnabled(): Boolean = isTestMode()

    suspend fun getLanguages(): List<Language> = withContext(Dispatchers.IO) { languageRepository.getAll() }

    suspend fun getApplicationLanguage(): Language = getAppLanguage()

    // the push topics the app offers: the push-enabled tabs and the language's breaking and hot news
    suspend fun getSubscribedTopics(): List<String> =
        getTabs().filter { it.isPushAvailable }.map { it.id.toString() } +
            getAppLanguage().let { listOf(it.breakingNewsIndex.toString(), it.hotNewsIndex.toString()) }

    fun formatTime(timeStamp: Long?): String {
        val dateFormat = SimpleDateFormat("HH:mm", getLocale())
        dateFormat.timeZone = TimeZone.getTimeZone("Europe/Istanbul")
        // A null timestamp is formatted as epoch 0 rather than failing.
        return dateFormat.format(Date(timeStamp ?: 0L))
    }

    fun share(link: String?, title: String?) {
        // The link is sent as the text, and the title as both the subject and the chooser heading;
        // shareItem passes a null title. The chooser gets NEW_TASK because it is the intent
        // actually started.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, link)
        val chooser = Intent.createChooser(intent, title)
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooser)
    }

    fun shareLink(link: String?, title: String?) = share(link, title)

    fun shareNews(link: String?, title: String?) = share(link, title)

    fun openCategory(tabId: Int) = broadcastTabSelect(tabId)

    fun openPage(menuId: Int) = broadcastMenuSelect(menuId)

    fun openNews(breakingNewsId: Int) = openBreakingNewsDetail(breakingNewsId)

    fun updateBadge(inReadingList: Boolean) = broadcastReadingListBadge(inReadingList)

    fun isDarkMode(): Boolean = getStoredNightMode()

    fun isDarkTheme(): Boolean = getStoredNightMode()

    // the article page: its template (key 11), text zoom, night mode, direction, default images and locale
    val articleTemplate: String? get() = getStoredTemplate().ifEmpty { null }
    /**
     * Falls back to 110 when key 24 has no value.
     */
    val textZoom: Int get() = getStoredTextZoom()
    @get:JvmName("nightModeOn") val isNightMode: Boolean get() = getStoredNightMode()
    @get:JvmName("directionValue") val direction: String get() = getLayoutDirection()
    val breakingNewsImageUrl: String get() = getBreakingNewsDefaultImageUrl()
    val urgentNewsImageUrl: String get() = getUrgentNewsDefaultImageUrl()
    @get:JvmName("localeValue") val locale: Locale get() = getLocale()
    val isReversed: Boolean get() = isRtl()

    // the live tab's template, and the actions of notification and reading-list items
    fun getLiveTemplate(): String? = getStoredTemplate().ifEmpty { null }

    /**
     * Starts the single-news screen with the id under news_item_newsId, using the same flag as the
     * other openers.
     */
    fun openNewsArchive(newsId: Int) {
        val intent = Intent(context, SingleNewsDetailActivity::class.java)
        intent.putExtra("news_item_newsId", newsId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openPhotoNews(photoGalleryId: Int) = openPhotoGalleryDetail(photoGalleryId)

    fun openTabDetail(menuId: Int) = openPage(menuId)

    fun openTab(tabId: Int) = openCategory(tabId)

    fun shareItem(link: String?) = share(link, null)

    companion object {
        // Each getter asks the component again on every access, and eventDispatcher builds a new
        // EventDispatcher each time, so nothing is cached here. component() dereferences the
        // Application instance with !!, so any access before the Application exists throws.
        val context: Context get() = component().context()
        val preferences: PreferenceStore get() = component().newsRepository()
        val languageRepository: LanguageDao get() = component().galleryRepositoryProvider.get()
        val tabRepository: TabDao get() = component().tabDaoProvider.get()
        val eventDispatcher: EventDispatcher get() = EventDispatcher(
                context
            )

        // read through the running Application's component (a test process creates one per test)
        private fun component() = MobileNewsApplication.instance!!.getComponent()
    }
}
