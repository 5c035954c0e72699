package app.helper

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Sends an app event: an Intent with the event name as action and extra; a global one reaches every receiver. */
class EventDispatcher(private val context: Context) {

    fun dispatch(name: String, action: String, global: Boolean) {
        // The event name is both the action and the extra key; the extra's value is the action
        // string.
        val intent = Intent(name).putExtra(name, action)
        if (global) context.sendBroadcast(intent) else LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
