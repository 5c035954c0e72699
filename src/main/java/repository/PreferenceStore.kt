/*
 * Wraps one SharedPreferences file and turns each integer key into a string name before every read
 * and write. Writes use apply, so they show in memory at once and reach disk in the background.
 * The many method pairs are aliases over the same few getters and setters.
 */
package repository

import android.content.SharedPreferences

/** The app's preference store: the integer keys the code passes, kept in the Application's SharedPreferences file. */
class PreferenceStore(private val prefs: SharedPreferences) {

    fun readVersion(key: Int, defaultValue: Int): Int = getInt(key, defaultValue)

    fun writeVersion(key: Int, value: Int) = putInt(key, value)

    /**
     * A key never written returns defaultValue.
     */
    fun getInt(key: Int, defaultValue: Int): Int = prefs.getInt(name(key), defaultValue)

    fun putInt(key: Int, value: Int) = prefs.edit().putInt(name(key), value).apply()

    fun getBoolean(key: Int, defaultValue: Boolean): Boolean = prefs.getBoolean(name(key), defaultValue)

    fun setBoolean(key: Int, value: Boolean) = prefs.edit().putBoolean(name(key), value).apply()

    fun putBoolean(key: Int, value: Boolean) = setBoolean(key, value)

    fun getFlag(key: Int, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    /**
     * The elvis fallback covers a null from getString, so callers always get a non-null String.
     */
    fun getString(key: Int, defaultValue: String): String = prefs.getString(name(key), defaultValue) ?: defaultValue

    fun getString(key: Int): String = getString(key, "")

    fun getStringOrDefault(key: Int, defaultValue: String): String = getString(key, defaultValue)

    /**
     * Turns a stored empty string, or a missing key, into null.
     */
    fun getText(key: Int): String? = getString(key).ifEmpty { null }

    fun putString(key: Int, value: String) = prefs.edit().putString(name(key), value).apply()

    /** A tab's push checkbox, stored under the tab id as the settings screen's preference key. */
    fun setTabPushEnabled(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getRandomInterval(key: Int, defaultValue: Int): Int = getInt(key, defaultValue)
    fun putRegisterState(key: Int, value: Boolean) = setBoolean(key, value)

    companion object {
        const val FILE_NAME = "com.aa.arge.mobile.android.aa_mobile_store_key"

        // keys that the app also reads by their names
        private val NAMES = mapOf(
            6 to "key_application_language_code",
            7 to "key_application_language_id",
            22 to "key_notification_sound",
            23 to "key_notification_vibrate",
            25 to "key_test_mode",
            26 to "key_night_mode",
            28 to "key_hotnews_push",
            29 to "key_breakingnews_push"
        )

        // Listed keys keep their readable names, so code reading the file by name sees the same
        // entries; any other key becomes key_ plus its number, e.g. 7 gives
        // key_application_language_id and 14 gives key_14.
        fun name(key: Int): String = NAMES[key] ?: "key_$key"
    }
}
