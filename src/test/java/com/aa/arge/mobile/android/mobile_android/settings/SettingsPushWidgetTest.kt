package com.aa.arge.mobile.android.mobile_android.settings

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceCategory
import app.network.TabListRequest
import app.push.PushRegister
import app.settings.AppSettingsFragment
import callbacks.ItemsLoadedListener
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.SplashActivity
import com.aa.arge.mobile.android.mobile_android.activities.AboutActivity
import com.aa.arge.mobile.android.mobile_android.activities.SettingsActivity
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity
import com.aa.arge.mobile.android.mobile_android.service.gms.push.PushMessagingService
import com.aa.arge.mobile.android.mobile_android.widget.AppMainWidget
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.FirebaseMessagingStandIn
import com.aa.arge.mobile.android.mobile_android.StandInTest
import widgets.WidgetListFactory

@RunWith(RobolectricTestRunner::class)
class SettingsPushWidgetTest : StandInTest() {
    /**
     * A getter, so each use reads the current test's application instead of one captured when the
     * object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MobileNewsApplication
    private val store get() = app.getSharedPreferences("com.aa.arge.mobile.android.aa_mobile_store_key", Context.MODE_PRIVATE)
    /**
     * JUnit builds a new test object for each test, so every test gets its own instance; its token
     * and topics are read by the assertions.
     */
    private val firebase = FirebaseMessagingStandIn()

    private fun <T> await(what: String, value: () -> T?): T {
        // 400 tries with 25 ms sleeps give about ten seconds; a non-null value ends the wait
        // through a non-local return out of the inline repeat lambda.
        repeat(400) {
            shadowOf(getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        // Reached only when every try returned null; what names the missing thing in the failure
        // message.
        throw AssertionError("no $what")
    }

    /** The English edition as the splash screen leaves it: languages, tabs and template stored. */
    @Before
    fun startTheApp() {
        store.edit().putString("key_application_language_id", "2").putString("key_application_language_code", "en").commit()
        app.component.topicSubscriberProvider = Provider { firebase }
        // as on a phone, Firebase hands the messaging service the device token
        Robolectric.setupService(PushMessagingService::class.java).onNewToken(runBlocking { firebase.getToken() })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen starting another activity is the signal that its startup work has
        // finished.
        await("screen after the splash") { shadowOf(splash).nextStartedActivity }
    }

    /**
     * Waits until the server has recorded at least count registrations, then returns the whole
     * list.
     */
    private fun registrations(count: Int) = await("registration") { api.registrations().takeIf { it.size >= count } }

    @Test
    fun settingsShowTheStoredChoicesAndLeavingRegistersThem() {
        // started once more: the first start's init clears the stored content (flag 10), languages included
        startTheApp()
        // key_27 holds the chosen tab ids as a comma list, here 201 and 3; the checkbox states and
        // the later tabIdList follow it.
        store.edit().putString("key_27", "201,3").commit()
        // Counted before leaving the screen, so the wait below needs exactly one new registration
        // and not an earlier one.
        val before = api.registrations().size
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // single fails unless exactly one AppSettingsFragment is attached.
        val fragment = settings.get().supportFragmentManager.fragments.filterIsInstance<AppSettingsFragment>().single()
        // The tab checkboxes appear only once the tabs load, so the one keyed 201 is polled for.
        val topNews = await("tab entries") { fragment.findPreference<CheckBoxPreference>("201") }
        assertTrue(topNews.isChecked)
        assertFalse(fragment.findPreference<CheckBoxPreference>("202")!!.isChecked)
        assertTrue(fragment.findPreference<CheckBoxPreference>("key_breakingnews_push")!!.isChecked)
        val language = fragment.findPreference<ListPreference>("key_application_language_id")!!
        assertEquals(app.getString(R.string.app_must_be_restarted), language.summary)
        assertEquals("2", language.value)

        // the notification entry opens the system's notification settings of the app
        (fragment.preferenceScreen.getPreference(1) as PreferenceCategory).getPreference(0).performClick()
        val system = shadowOf(settings.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(app.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Unchecking tab 201 removes it from key_27, which leaves 3.
        topNews.performClick()
        assertEquals("3", store.getString("key_27", null))
        // Leaving the screen sends the registration checked below, carrying the tabs, the language
        // and the token.
        settings.pause().stop()
        val sent = registrations(before + 1).last()
        assertEquals("3", sent.get("tabIdList").asString)
        assertEquals(2, sent.get("languageId").asInt)
        assertEquals(firebase.token, sent.get("regId").asString)
        // Topic names are the prefix aamobile_haber_p_ plus the tab id, so the unchecked tab 201
        // has no subscription.
        assertTrue(firebase.topics.contains("aamobile_haber_p_3"))
        assertFalse(firebase.topics.contains("aamobile_haber_p_201"))
        // key_8 turns true only after the server accepts the registration.
        await("registered flag") { store.getBoolean("key_8", false).takeIf { it } }

        // Calls the listener directly instead of going through the dialog; choosing language 1
        // also stores the code tr.
        language.onPreferenceChangeListener!!.onPreferenceChange(language, "1")
        assertEquals("1", store.getString("key_application_language_id", null))
        assertEquals("tr", store.getString("key_application_language_code", null))
    }

    @Test
    fun aRegistrationFailureLeavesTheRegisteredFlagFalse() {
        // Starts true, so the wait can pass only if the failed registration clears it.
        store.edit().putBoolean("key_8", true).commit()
        api.setFailing(true)
        try {
            PushRegister().registerPush(false)
            await("registered flag cleared") { (!store.getBoolean("key_8", true)).takeIf { it } }
        } finally {
            api.setFailing(false)
        }
    }

    @Test
    fun aboutShowsTheStandInsContactPage() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Polls until the WebView has been given HTML through loadDataWithBaseURL.
        val page = await("contact page") { shadowOf(about.findViewById<WebView>(R.id.about_webview)).lastLoadDataWithBaseURL }
        assertTrue(page.data.contains("News Agency Mobile Desk"))

        api.setFailing(true)
        try {
            val failed = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            // With the server failing, the page never loads; the activity shows the unknown-error
            // toast and closes.
            await("closed about") { failed.isFinishing.takeIf { it } }
            assertEquals(app.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
        } finally {
            api.setFailing(false)
        }
    }

    /**
     * Builds a Firebase data message; type selects how the service handles it, and newsId names
     * the article to open.
     */
    private fun push(type: String) = Robolectric.setupService(PushMessagingService::class.java).onMessageReceived(
        RemoteMessage.Builder("app").addData("type", type).addData("newsId", "50001")
            .addData("title", "Parliament passes new public transport bill").addData("description", "Breaking").build()
    )

    @Test
    fun aPushMessageForAnArticlePostsANotificationThatOpensIt() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        push("2")
        // A type 2 message posts nothing, while type 3 posts exactly one notification.
        assertEquals(0, notifications.allNotifications.size)
        push("3")
        val posted = notifications.allNotifications.single()
        assertEquals("Parliament passes new public transport bill", shadowOf(posted).contentTitle)
        // Robolectric keeps the intent inside the PendingIntent, so the tap target can be read
        // without sending it.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SingleNewsDetailActivity::class.java.name, tap.component!!.className)
        val article = Robolectric.buildActivity(SingleNewsDetailActivity::class.java, tap).setup().get()
        // Returns null while the title view is missing or empty, so await keeps polling until the
        // article has loaded.
        await("article") { article.findViewById<TextView>(R.id.news_content_title)?.text?.toString()?.ifEmpty { null } }
            .let { assertEquals("Parliament passes new public transport bill", it) }
    }

    @Test
    fun theWidgetListsTheHomeTabsHeadlinesAndARowOpensItsArticle() {
        var synced = false
        // Loads tab 201 first; the listener fires once loading ends, so the widget factory has
        // headlines to read.
        TabListRequest(201, 1, true, ItemsLoadedListener<Any> { synced = true }).load()
        await("tab sync") { synced.takeIf { it } }
        val manager = AppWidgetManager.getInstance(app)
        val widgetId = shadowOf(manager).createWidget(AppMainWidget::class.java, R.layout.app_main_widget)
        val factory = WidgetListFactory(app, Intent(), manager)
        // Must run before count and getViewAt, because onDataSetChanged is where the factory loads
        // its rows.
        factory.onDataSetChanged()
        val rows = (0 until factory.count).map { factory.getViewAt(it) }
        // Each RemoteViews is inflated into a throwaway FrameLayout to read its title; the titles
        // are sorted, so row order is not asserted.
        val titles = rows.map { it.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.widget_item_title).text.toString() }
        assertEquals(
            listOf("Exports rise 8 percent in the first quarter", "Home side wins the cup final on penalties",
                "Parliament passes new public transport bill", "Researchers map an underwater canyon off the coast"),
            titles.sorted()
        )
        // a row as the widget host shows it: a child of the list, which fills the tap template in
        val list = shadowOf(manager).getViewFor(widgetId).findViewById<ListView>(R.id.widget_list)
        val row = rows[titles.indexOf("Home side wins the cup final on penalties")]
        // addFlags is reached through reflection, and the flagged row is then applied with the
        // list as its parent.
        RemoteViews::class.java.getMethod("addFlags", Int::class.java).invoke(row, 2)
        val rowView = row.apply(app, list)
        // A one-row adapter returning the applied view, so the ListView has a child at position 0
        // to click.
        list.adapter = object : BaseAdapter() {
            override fun getCount() = 1
            override fun getItem(position: Int) = rowView
            override fun getItemId(position: Int) = 0L
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = rowView
        }
        // Manual measure and layout make the ListView create its child; without it, getChildAt(0)
        // would be null.
        list.measure(0, 0)
        list.layout(0, 0, 500, 500)
        list.performItemClick(list.getChildAt(0), 0, 0)
        // The article is started from the application context, so the intent is read from the
        // application's shadow.
        val opened = await("opened article") { shadowOf(app).nextStartedActivity }
        assertEquals(SingleNewsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(50003, opened.getIntExtra("news_item_newsId", -1))
    }
}
