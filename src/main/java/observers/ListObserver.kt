package observers

import androidx.lifecycle.Observer
import app.news.list.ItemListUpdater
import loaders.ItemLoader

/** Hands each list a view model publishes to the adapter of the loader's screen. */
class ListObserver(val loader: ItemLoader, private val adapter: ItemListUpdater<*>) : Observer<List<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: List<Any?>) {
        (adapter as ItemListUpdater<Any?>).setItems(value)
    }
}
