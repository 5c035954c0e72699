package repository

import android.content.SharedPreferences

/** The app's preference store: the integer keys the code passes, kept in the Application's SharedPreferences file. */
class NewsRepository(private val prefs: SharedPreferences) {

    fun readVersion(key: Int, defaultValue: Int): Int = getInt(key, defaultValue)

    fun writeVersion(key: Int, value: Int) = putInt(key, value)

    fun getInt(key: Int, defaultValue: Int): Int = prefs.getInt(name(key), defaultValue)

    fun putInt(key: Int, value: Int) = prefs.edit().putInt(name(key), value).apply()

    fun getBoolean(key: Int, defaultValue: Boolean): Boolean = prefs.getBoolean(name(key), defaultValue)

    fun setBoolean(key: Int, value: Boolean) = prefs.edit().putBoolean(name(key), value).apply()

    fun putBoolean(key: Int, value: Boolean) = setBoolean(key, value)

    fun putRegisterState(key: Int, value: Boolean) = setBoolean(key, value)

    @JvmOverloads
    fun getString(key: Int, defaultValue: String = ""): String = prefs.getString(name(key), defaultValue) ?: defaultValue

    fun getStringOrDefault(key: Int, defaultValue: String): String = getString(key, defaultValue)

    fun putString(key: Int, value: String) = prefs.edit().putString(name(key), value).apply()

    companion object {
        const val FILE_NAME = "com.aa.arge.mobile.android.aa_mobile_store_key"

        // keys that the app also reads by their names
        private val NAMES = mapOf(
            6 to "key_application_language_code",
            7 to "key_application_language_id",
            26 to "key_night_mode"
        )

        fun name(key: Int): String = NAMES[key] ?: "key_$key"
    }
}
