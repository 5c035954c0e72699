package app.repository

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

/** The push topics chosen in the settings: tab, breaking-news and hot-news ids, kept as a list under key 27. */
class PushSettings {
    private val store = MobileNewsApplication.instance!!.component.newsRepository()

    fun isEnabled(id: Int): Boolean = id.toString() in topics()

    fun setEnabled(id: Int, enabled: Boolean) {
        val topics = topics() - id.toString()
        store.putString(27, (if (enabled) topics + id.toString() else topics).joinToString(","))
    }

    private fun topics(): List<String> = store.getString(27, "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
