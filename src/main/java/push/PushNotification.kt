package push

/** A received push message, as handed to the push listeners. */
data class PushNotification(
    val title: String,
    val message: String,
    val sound: String,
    val overlayPush: Boolean,
    val interacted: Boolean,
    val isFirebase: Boolean,
    val pushType: Int,
    val category: Int,
    val newsId: Int,
    val index: Int
)
