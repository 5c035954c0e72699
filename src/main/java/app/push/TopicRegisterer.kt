package app.push

/** Brings the topic subscriptions in line with the chosen topics and registers them with the server. */
interface TopicRegisterer {
    suspend fun register(topics: List<String>, messaging: TopicSubscriber)
}
