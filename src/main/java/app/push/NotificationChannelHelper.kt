/*
 * Registers two Android notification channels: "AA" for breaking news, with high importance, a
 * custom raw sound and vibration, and "general" for news, with default importance and no
 * vibration. Each method looks up its channel id first and builds and registers the channel only
 * when none exists, so repeated calls leave existing channels unchanged.
 */
package app.push

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import app.helper.AppRepository
import di.AppComponent

class NotificationChannelHelper {

    /**
     * Resolved at construction, so the !! throws unless the application instance is already set.
     */
    val prefs = (MobileNewsApplication.instance!!.component as AppComponent).appRepository()
    val context = (MobileNewsApplication.instance!!.component as AppComponent).context()
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The annotation only silences lint, so callers must check for API 26 or higher themselves.
     */
    @TargetApi(26)
    fun createBreakingNewsChannel() {
        var mChannel =
            notificationManager.getNotificationChannel("AA")
        // Android ignores later app changes to a channel's sound, vibration and importance, so
        // these settings take effect only on first registration.
        if (mChannel == null) {
            mChannel = NotificationChannel(
                "AA", context.getString(
                    R.string.breaking_news
                ), NotificationManager.IMPORTANCE_HIGH
            )
            // Configure the notification channel.
            mChannel.description = context.getString(R.string.breaking_news)
            mChannel.enableLights(true)
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.lightColor = -16511778
            // Milliseconds, alternating wait and vibrate, starting with a 300 ms wait.
            mChannel.vibrationPattern = longArrayOf(300L, 100L, 100L, 100L, 100L, 200L)
            mChannel.enableVibration(true)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // Finds the raw resource id by name at runtime for the sound URI below.
            val ringResourceId = AppRepository.context.getResources()
                .getIdentifier("aapush", "raw", AppRepository.context.getPackageName())
            val newUri = Uri.parse("android.resource://" + context.packageName + "/" + ringResourceId)
            mChannel.setSound(newUri, audioAttributes)
            notificationManager.createNotificationChannel(mChannel)
        }


    }

    /**
     * Same lookup-then-create flow as above, without a custom sound.
     */
    @TargetApi(26)
    fun createGeneralChannel() {
        var generalChannel =
            notificationManager.getNotificationChannel("general")
        if (generalChannel == null) {
            generalChannel = NotificationChannel(
                "general", context.getString(
                    R.string.news
                ), NotificationManager.IMPORTANCE_DEFAULT
            )
            // Configure the notification channel.
            generalChannel.description = context.getString(R.string.push_notifications)
            generalChannel.enableLights(true)
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            generalChannel.lightColor = -16511778
            generalChannel.vibrationPattern = longArrayOf(300L, 100L, 100L, 100L, 100L, 200L)
            generalChannel.enableVibration(false)
            notificationManager.createNotificationChannel(generalChannel)
        }
    }
}
