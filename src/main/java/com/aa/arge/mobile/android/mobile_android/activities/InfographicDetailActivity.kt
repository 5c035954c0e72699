/*
 * Shows one infographic, which InfographicAdapterLoader loads on the IO dispatcher from the
 * intent's position and reading-list id, and offers share and save actions in the options menu.
 * The menu handlers depend on the infographic field: while it is null, the save item is hidden and
 * every item falls through to the base class. Saving toggles the reading-list flag and writes or
 * removes the database row off the main thread, then redraws the icon on the main thread.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.detail.coroutines.BaseActivity
import app.detail.coroutines.InfographicAdapterLoader
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.layoutbinding.PhotoGalleryDetailBinding
import app.content.model.Infographic
import androidx.viewbinding.ViewBinding

class InfographicDetailActivity : BaseActivity(true, true) {

    private val repository = MobileNewsApplication.instance!!.component.appRepository
    /**
     * This class never assigns it; being internal, it is set by other code in the same module.
     */
    internal var infographic: Infographic? = null

    internal lateinit var mBinding: PhotoGalleryDetailBinding

    override fun initBinding() {
        mBinding = PhotoGalleryDetailBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return mBinding
    }

    override fun onCreateAfterBase() {
        // Missing extras fall back to -1; the loader receives both values unchanged.
        val itemPosition = intent.getIntExtra("item_position", -1)
        val readingListId = intent.getIntExtra("reading_list_id", -1)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                InfographicAdapterLoader(this@InfographicDetailActivity, itemPosition, readingListId).load()
            }
        }

        setupHaulerView(mBinding.haulerContainer)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base result is returned as is; the block below only adjusts the save item's
        // visibility or icon.
        var result = super.onCreateOptionsMenu(menu)
        // Any exception here, e.g. item!! when the menu has no save item, is swallowed so menu
        // creation still returns the base result.
        try {
            val item = menu?.findItem(R.id.action_save)
            if (infographic == null) {
                item?.isVisible = false
            } else {
                ReadingListMenuIcon.update(this, item!!, infographic!!.isInReadingList)
            }
        } catch (ex: Exception) {
        }
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While no infographic is loaded, neither share nor save is handled here; the base class
        // decides.
        val inf = infographic ?: return super.onOptionsItemSelected(item)
        return when (item.itemId) {
            R.id.action_share -> {
                repository.share(inf.shareLink, inf.title)
                true
            }
            R.id.action_save -> {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // The flag flips before the lookup, so findByIdAndReadingList is queried
                        // with the new state: true leads to an insert, false to a delete by id.
                        inf.isInReadingList = !inf.isInReadingList
                        val app = MobileNewsApplication.instance!!.component
                        val dbInf = app.infographicDao.findByIdAndReadingList(inf.id, inf.isInReadingList)
                        if (dbInf != null) {
                            if (inf.isInReadingList) {
                                app.readingListDao.insert(dbInf)
                            } else {
                                app.readingListDao.delete(inf.id, 6)
                            }
                            // Menu icons must be changed on the main thread, so only the icon
                            // update hops back from IO.
                            withContext(Dispatchers.Main) {
                                ReadingListMenuIcon.update(this@InfographicDetailActivity, item, inf.isInReadingList)
                            }
                        }
                    }
                }
                // Returns true at once; the database work finishes later inside the coroutine.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
