package listeners

import app.content.model.LiveBroadcast

/** Told when the content a tab shows changes: the live broadcasts, or the reading list. */
interface LiveContentListener {
    fun onLiveBroadcastsChanged(liveBroadcasts: List<LiveBroadcast>) {}

    fun onListChanged(list: List<Any>) {}
}
