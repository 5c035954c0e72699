package app.push

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/** The device's messaging token and its topic subscriptions, from Firebase Cloud Messaging (called off the main thread). */
open class TopicSubscriber {

    open suspend fun getToken(): String = Tasks.await(FirebaseMessaging.getInstance().token) ?: ""

    open suspend fun subscribe(topic: String) {
        Tasks.await(FirebaseMessaging.getInstance().subscribeToTopic(topic))
    }

    open suspend fun unsubscribe(topic: String) {
        Tasks.await(FirebaseMessaging.getInstance().unsubscribeFromTopic(topic))
    }
}
