package app.settings

import android.content.Intent
import android.provider.Settings
import androidx.preference.Preference
import app.repository.PushSettings
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

// The listeners of the entries AppSettingsFragment creates.

/** Language list: a new choice becomes the app language (stored by updateLanguageSummary). */
class LanguageChangeListener(private val fragment: AppSettingsFragment, languageId: Int) :
    Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val id = (newValue as String).toInt()
        fragment.mApplicationLanguage = fragment.languages.firstOrNull { it.id == id } ?: return false
        fragment.updateLanguageSummary(preference)
        return true
    }
}

/** A tab's push checkbox: the tab id joins or leaves the subscribed topics. */
class TabToggleListener(private val fragment: AppSettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val enabled = newValue as Boolean
        MobileNewsApplication.instance!!.component.preferenceStore().setTabPushEnabled(preference.key, enabled)
        PushSettings().setEnabled(preference.key.toInt(), enabled)
        return true
    }
}

/** Hot-news push: key 28 and the app language's hot-news topic. */
class HotNewsListener(private val fragment: AppSettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val enabled = newValue as Boolean
        MobileNewsApplication.instance!!.component.preferenceStore().setBoolean(28, enabled)
        PushSettings().setEnabled(fragment.mApplicationLanguage.hotNewsIndex, enabled)
        return true
    }
}

/** Test mode: key 25 (test topics, no server registration). */
class TestModeListener(private val fragment: AppSettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        MobileNewsApplication.instance!!.component.preferenceStore().setBoolean(25, newValue as Boolean)
        return true
    }
}

/** Opens the system's notification settings of the app. */
class PushNotificationListener(private val packageName: String, private val uid: Int, private val fragment: AppSettingsFragment) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                .putExtra("app_package", packageName)
                .putExtra("app_uid", uid)
        )
        return true
    }
}
