package observers

import androidx.lifecycle.Observer
import app.content.model.ReadingList
import app.news.list.NewsListAdapter
import listeners.LiveContentListener
import loaders.ItemLoader

/** Shows each new reading list in the adapter and tells the screen whether it is empty. */
class ReadingListObserver(
    val loader: ItemLoader,
    private val adapter: NewsListAdapter,
    private val changeListener: LiveContentListener
) : Observer<List<ReadingList>> {
    override fun onChanged(value: List<ReadingList>) {
        adapter.setItems(value)
        changeListener.onListChanged(value)
    }
}
