package loaders

import androidx.lifecycle.LifecycleOwner
import app.gallery.ListViewModel
import app.news.list.BaseNewsAdapter
import observers.ListObserver

/** Binds a tab's list adapter to the items its view model loads, for as long as the owner lives. */
class ItemLoader(val owner: LifecycleOwner) {

    fun bind(tabId: Int, adapter: BaseNewsAdapter<*>, viewModel: ListViewModel<*>) {
        viewModel.getAll(tabId).observe(owner, ListObserver(this, adapter))
    }
}
