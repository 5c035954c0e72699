package app.gallery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

/** The items of one tab's list, read from the database; each call reloads them into the same LiveData. */
abstract class ListViewModel<T>(application: Application) : AndroidViewModel(application) {

    abstract fun getAll(tabId: Int): LiveData<List<T>>

    /**
     * isHome is ignored here; subclasses may override this.
     */
    open fun getList(tabId: Int, isHome: Boolean): LiveData<List<T>> = getAll(tabId)
}
