/*
 * Starts push registration and supplies the registerer it uses. registerPush builds a
 * NotificationRoutine with the current topic prefix and a RegisterAsync, then executes it with the
 * unsubscribe flag. RegisterAsync reconciles the stored subscriptions against the given topic
 * list. Outside test mode it also posts a JSON registration to the push server and throws
 * IOException unless the reply body reads true.
 */
package app.push

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.google.gson.Gson
import java.io.IOException
import app.news2.PushRegistrationItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import di.AppComponent

class PushRegister {



    companion object {
        val settings get() = (MobileNewsApplication.instance!!.component as AppComponent).newsRepository()
        val prefs get() = (MobileNewsApplication.instance!!.component as AppComponent).appRepository()

        /**
         * This is a getter, so the prefix follows the test-mode setting at each access rather than
         * being fixed once.
         */
        val topicPrefix get() =
            if (prefs.isTestMode()) "test_aamobile_haber_p_" else "aamobile_haber_p_"
    }


    fun registerPush(unsubscribeAll: Boolean) {
        val uTGUncelleroutine = NotificationRoutine(
            topicPrefix,
            RegisterAsync()
        )

        uTGUncelleroutine.execute(unsubscribeAll)
    }


    internal class RegisterAsync : TopicRegisterer {

        override suspend fun register(topics: List<String>, messaging: TopicSubscriber) {
            val relationCheck = prefs.getSubscribedTopics()

            // Only topics already in the stored subscribed set are touched: stored [a, b] with
            // topics [b, c] unsubscribes a, subscribes b and leaves c alone.
            relationCheck.forEach {
                if (!topics.contains(it)) {
                    messaging.unsubscribe(topicPrefix + it)
                } else
                    messaging.subscribe(topicPrefix + it)
            }

            // test builds only update the topic subscriptions
            if (!prefs.isTestMode()) {
                val pushItem = getPushItem(prefs.getFcmToken())
                val oc = (MobileNewsApplication.instance!!.component as AppComponent).okHttpClientProvider.get()
                val fcmToken = (MobileNewsApplication.instance!!.component as AppComponent).appRepository().getFcmToken()
                val json = Gson().toJson(pushItem)
                val body =
                    json.toRequestBody("application/json; charset=utf-8".toMediaType())
                val request = Request.Builder()
                    .url("https://mobilesrv.example/mobile-server/push/registerv2")
                    .header("fcm-token", fcmToken)
                    .post(body)
                    .build()
                // This is a synchronous call, so network failures propagate out of register.
                val response = oc.newCall(request).execute()
                val responseBody = response.body
                var registered = false
                try {
                    if (response.isSuccessful) {
                        val result = responseBody?.string()
                        // toBoolean accepts only "true", ignoring case, so any other body counts
                        // as not registered.
                        registered = result?.toBoolean() == true
                    } else {
                        response.message
                    }
                }
                catch (e: Exception) {
                    response.message
                } finally {
                    responseBody?.close()
                }
                // NotificationRoutine's catch records this as a failed registration.
                if (!registered) throw IOException(response.message)
            }

        }

        suspend fun getPushItem(
            token: String): PushRegistrationItem {
            // Topic ids go out as the same raw comma-separated string that NotificationRoutine
            // splits.
            return PushRegistrationItem(prefs.getDeviceId(), token, settings.getString(27, ""), languageId = prefs.getLanguageId())
        }


    }
    }
