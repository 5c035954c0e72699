package listeners

import androidx.lifecycle.Observer
import app.content.model.LiveBroadcast
import loaders.ItemLoader

/** Hands each new list of live broadcasts to the live tab's listener. */
class LiveContentObserver(val loader: ItemLoader, private val listener: LiveContentListener) :
    Observer<List<LiveBroadcast>> {
    override fun onChanged(value: List<LiveBroadcast>) {
        listener.onLiveBroadcastsChanged(value)
    }
}
