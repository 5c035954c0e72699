package stubs

import app.push.TopicSubscriber
import java.util.Collections

/**
 * Stand-in for Firebase Cloud Messaging, whose servers can't be reached here: hands out a device token and keeps the
 * topics the app subscribes to. The start command and tests give it to the app through
 * AppComponent.topicSubscriberProvider; otherwise the app's own TopicSubscriber talks to FirebaseMessaging.
 */
class FirebaseMessagingStandIn : TopicSubscriber() {
    val topics: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    // one device, one token
    val token = "stand-in-" + java.util.UUID.randomUUID()

    override suspend fun getToken(): String = token

    override suspend fun subscribe(topic: String) {
        topics.add(topic)
    }

    override suspend fun unsubscribe(topic: String) {
        topics.remove(topic)
    }
}
