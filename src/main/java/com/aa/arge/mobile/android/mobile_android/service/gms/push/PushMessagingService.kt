/*
 * Receives Firebase data messages, turns their payload into a PushNotification and passes it to
 * every listener in the push listener hub, and stores refreshed registration tokens.
 * onMessageReceived reads its fields from the data map, falls back to the notification part where
 * a field is empty, and drops messages whose data map is empty or whose type matches no entry. Two
 * feature flags are read for each message before the notification is built.
 */
package com.aa.arge.mobile.android.mobile_android.service.gms.push

import android.os.Build
import android.text.Html
import actiontypes.ActionTypeMapper
import service.PushRegistry as PushListenerHub
import push.PushNotification
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.helper.AppRepository
import repository.PreferenceStore as FeatureFlags
import util.ActionCategoryResolver

class PushMessagingService : FirebaseMessagingService() {

    /**
     * Both fields are resolved when the service is constructed, so the application instance must
     * already be set or the !! throws.
     */
    val featureFlags: FeatureFlags = MobileNewsApplication.instance!!.appComponent().featureFlags()
    val listenerHub: PushListenerHub = MobileNewsApplication.instance!!.appComponent().pushListenerHubProvider.get()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data: Map<String, String> = remoteMessage.data

        val notiData = remoteMessage.notification

        if (data.isEmpty()) return
        var pushTitle = data["title"] ?: ""
        // An empty title takes the notification title, and "AA" when that is missing too.
        if (pushTitle.isEmpty()) pushTitle = notiData?.title ?: "AA"
        // Decoding HTML entities and tags leaves plain text; API 24 and later need the mode
        // argument.
        pushTitle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(pushTitle, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            Html.fromHtml(pushTitle).toString()
        }

        var pushMessage = data["description"] ?: ""
        if (pushMessage.isEmpty()) pushMessage = notiData?.body ?: ""

        val typeStr = data["type"]
        // A missing or empty type becomes 0, while a non-numeric one throws NumberFormatException.
        val typeValue = if (typeStr != null && typeStr.isNotEmpty()) typeStr.toInt() else 0
        // 2 is the fallback entry used when no push type matches the received value
        val pushType = ActionTypeMapper.values().firstOrNull { ActionTypeMapper.codeOf(it) == typeValue } ?: 2

        if (pushType == 2) return

        var pushSound = data["sound"] ?: ""
        if (pushSound.isEmpty()) pushSound = notiData?.sound ?: "default"

        val isFirebase = data["firebase-push-service"] == "1"

        val indexData = data["index"]
        // The literal string "null", in any case, is treated like a missing value and gives 0.
        val index = if (indexData != null && !indexData.equals("null", ignoreCase = true)) indexData.toInt() else 0
        val newsIdData = data["newsId"]
        val newsId = if (newsIdData != null && !newsIdData.equals("null", ignoreCase = true)) newsIdData.toInt() else 0

        val rawType = data["type"]!!.toInt()
        val categoryType = ActionTypeMapper.values().firstOrNull { ActionTypeMapper.codeOf(it) == rawType } ?: 2

        // The id is the type followed by either the news id or the index, depending on the push type
        val category = when (ActionCategoryResolver.ordinal(categoryType)) {
            // Type 3 with newsId 45 gives "345", so 345; type 12 with newsId 987654321 exceeds
            // Int, so the catch yields 0.
            2, 3, 4, 5 -> try {
                "$rawType$newsId".toInt()
            } catch (e: Exception) {
                0
            }
            7 -> try {
                "$rawType$index".toInt()
            } catch (e: Exception) {
                0
            }
            else -> 0
        }

        val overlayPush = featureFlags.getFlag(22, true)

        val interactedVal = featureFlags.getFlag(23, true)

        val notification = PushNotification(
            pushTitle,
            pushMessage,
            pushSound,
            overlayPush,
            interactedVal,
            isFirebase,
            pushType,
            category,
            newsId,
            index
        )
        // Every listener receives the same notification instance, in the hub's order.
        for (listener in listenerHub.listeners) {
            listener.onPushReceived(notification)
        }
    }

    override fun onNewToken(token: String) {
        // Each new token is written to preferences under key 14.
        AppRepository.preferences.putString(14, token)
    }
}
