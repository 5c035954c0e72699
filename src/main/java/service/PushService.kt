/*
 * Turns one push message into a system notification. A push type of 7, passed unchanged by
 * ActionCategoryResolver, opens MainActivity on the pushed tab index on the "general" channel. Any
 * other type opens the article detail screen by news id on the "AA" channel. The message's
 * category is both the PendingIntent request code and the notification id, so a later push with
 * the same category updates the earlier notification.
 */
package service

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.push.NotificationChannelHelper
import com.aa.arge.mobile.android.mobile_android.MainActivity
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity
import push.PushNotification
import util.ActionCategoryResolver

/** Shows a received push message as a notification; tapping it opens the tab (index) or the article (news id). */
class PushService {

    fun onPushReceived(notification: PushNotification) {
        val context = MobileNewsApplication.instance!!.component.context()
        val tabPush = ActionCategoryResolver.ordinal(notification.pushType) == 7
        // Notification channels exist only from API 26, so older versions skip creating them.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelHelper().apply {
                createBreakingNewsChannel()
                createGeneralChannel()
            }
        }
        val intent = if (tabPush) {
            Intent(context, MainActivity::class.java).putExtra("tab_id", notification.index)
        } else {
            Intent(context, SingleNewsDetailActivity::class.java).putExtra("news_item_newsId", notification.newsId)
        }
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP drops any
        // activities above an existing instance of the target.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val contentIntent = PendingIntent.getActivity(
            context, notification.category, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Sound is added only for overlay pushes and vibration only for interacted ones; with both
        // false the defaults are 0.
        val defaults = (if (notification.overlayPush) NotificationCompat.DEFAULT_SOUND else 0) or
                (if (notification.interacted) NotificationCompat.DEFAULT_VIBRATE else 0)
        val built = NotificationCompat.Builder(context, if (tabPush) "general" else "AA")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
            .setDefaults(defaults)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        NotificationManagerCompat.from(context).notify(notification.category, built)
    }
}
