/*
 * Routes a click by kind: 0 casts target to SearchListActivity, and any other value casts it to
 * FragmentNavTabs. A target or view of the wrong type throws ClassCastException.
 */
package app.detail.coroutines

import android.view.View
import androidx.appcompat.widget.SearchView
import com.aa.arge.mobile.android.mobile_android.activities.SearchListActivity
import com.aa.arge.mobile.android.mobile_android.fragments.FragmentNavTabs

/**
 * Listener that dispatches click actions to the owning activity or fragment.
 */
class ClickActionListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SearchListActivity).apply {
                (view as SearchView).apply {
                    // Refills the search view with the activity's stored query; false sets it
                    // without submitting.
                    setQuery(
                        target.mQuery,
                        false
                    )
                }
            }
            else -> (target as FragmentNavTabs).hideBreakingNewsBar()
        }
    }

}
