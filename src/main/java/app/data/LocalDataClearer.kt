package app.data

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication

/** Marks the request to drop the stored content (key 10) as done; the caller then empties the tables. */
class LocalDataClearer {
    fun clear() {
        MobileNewsApplication.instance!!.getComponent().newsRepository().putBoolean(10, false)
    }
}
