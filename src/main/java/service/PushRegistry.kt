package service

/** The push listeners that a received message is handed to. */
class PushRegistry {
    val services: MutableList<PushService> = mutableListOf()

    val listeners: List<PushService>
        get() = services
}
