/*
 * Turns each page of the pager adapter into a TabTextView row of a RecyclerView strip. The row
 * count and the titles come from the pager adapter. The row whose position equals currentItem is
 * drawn selected. Callers change currentItem and then call refreshSelection, because setting the
 * field alone rebinds nothing. itemClickCallback stays null until a caller sets it.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.holders.MultiActionClickListener
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.fragments.adapter.TabsPagerAdapter2
import com.aa.arge.mobile.android.mobile_android.views.tabs.TabTextView

/** The tab strip's adapter: one tab title per page of the pager, the current one selected. */
class TabStripAdapter(private val pagerAdapter: TabsPagerAdapter2) : RecyclerView.Adapter<TabStripAdapter.TabViewHolder>() {

    /**
     * Read only in onBindViewHolder, so a change shows once the rows are rebound, for example
     * through refreshSelection.
     */
    var currentItem = 0
    val indicatorWidthSpace = 0

    @JvmField
    var itemClickCallback: ItemClickCallback? = null

    interface ItemClickCallback {
        fun onItemClick(position: Int)
    }

    inner class TabViewHolder(val tabView: TabTextView) : RecyclerView.ViewHolder(tabView) {
        init {
            // Set once when the holder is made, not on each bind. It is handed the holder rather
            // than a position, because a recycled holder shows different positions over time.
            tabView.setOnClickListener(MultiActionClickListener(this, this@TabStripAdapter, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val tabView = TabTextView(parent.context, null)
        tabView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 12 dp of horizontal padding, converted to pixels by the app repository. The double-bang
        // throws if the application instance is not set.
        val padding = MobileNewsApplication.instance!!.component.appRepository().dpToPx(12f)
        tabView.setPadding(padding, 0, padding, 0)
        return TabViewHolder(tabView)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.tabView.text = pagerAdapter.getPageTitle(position)
        // Reset on every bind, so a recycled holder does not keep an earlier tab's selected state.
        holder.tabView.isSelected = position == currentItem
    }

    override fun getItemCount(): Int = pagerAdapter.itemCount

    fun refreshSelection() {
        // Rebinds rows 0 to itemCount, so each row checks isSelected against currentItem again.
        // With zero pages the range is empty.
        notifyItemRangeChanged(0, itemCount)
    }
}
