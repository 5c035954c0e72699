package app.listeners

import androidx.preference.Preference
import app.repository.PushSettings
import app.settings.AppSettingsFragment
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

// Settings switches of the push messages; each stores its choice in the preference store.

/** Breaking-news push: key 29 and the app language's breaking-news topic. */
class BreakingNewsListener(private val fragment: AppSettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val enabled = newValue as Boolean
        MobileNewsApplication.instance!!.component.preferenceStore().setBoolean(29, enabled)
        PushSettings().setEnabled(fragment.mApplicationLanguage.breakingNewsIndex, enabled)
        return true
    }
}

/** Notification sound (devices without notification channels): key 22. */
class SoundListener(private val fragment: AppSettingsFragment, kind: Int) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        MobileNewsApplication.instance!!.component.preferenceStore().setBoolean(22, newValue as Boolean)
        return true
    }
}

/** Notification vibration (devices without notification channels): key 23. */
class VibrateListener(private val fragment: AppSettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        MobileNewsApplication.instance!!.component.preferenceStore().setBoolean(23, newValue as Boolean)
        return true
    }
}
