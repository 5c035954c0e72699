/*
 * Runs a background push-registration pass: it makes sure a token exists, then either clears and
 * unsubscribes every saved topic or hands the saved topic list to the injected registerer. The
 * repositories and the subscriber are resolved once per instance from the application component.
 * Any exception during the pass is caught and sets the registration flag to false.
 */
package app.push

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import app.network.CoroutineAsyncTask
import di.AppComponent

class NotificationRoutine(private val topicPrefix: String, private val registerer: TopicRegisterer) : CoroutineAsyncTask<Boolean?, Void?, Void?>() {

    private val prefs = (MobileNewsApplication.instance!!.component as AppComponent).appRepository()
    private val settings = (MobileNewsApplication.instance!!.component as AppComponent).newsRepository()
    private val topicSubscriber = (MobileNewsApplication.instance!!.component as AppComponent).topicSubscriberProvider.get()

    override suspend fun doInBackground(vararg bools: Boolean?): Void? {
    try {
        // without a stored token a new one is fetched first; key 8 records whether registration succeeded
        if (prefs.getFcmToken().isBlank()) {
            val newToken = topicSubscriber.getToken()

            if (newToken.isNotBlank()) {

                settings.putString(14, newToken)
            } else {

                settings.putBoolean(8, false)
                return null
            }
        }

        // The first argument selects the mode; executing with no arguments makes it[0] throw, and
        // the catch below turns that into a false flag.
        bools.let {
            updateSubscriptions(
                it[0],
                topicSubscriber
            )
        }
    } catch (e: Exception) {
        settings.putBoolean(8, false)
    }

    return null
}


    suspend fun updateSubscriptions(unsubscribeAll: Boolean?, messaging: TopicSubscriber) {
        // Stored ids are one comma-separated string, so "a, b" becomes [a, b], and an empty string
        // still gives one empty entry.
        val topicler = settings.getString(27, "").split(",").map { it.trim() }
        val topiclerv2 = topicler.toList()

            if (unsubscribeAll == true) {
                // clear the saved topic ids and unsubscribe from all of them
                settings.putString(27, "")


                for (topic in topiclerv2) {
                    messaging.unsubscribe(topicPrefix + topic)
                }

            } else {

                registerer.register(topiclerv2, messaging)
                // This is set only when register returns without throwing.
                settings.putBoolean(8, true)
            }


    }

}
