package app.video.popup

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.aa.arge.mobile.android.mobile_android.activities.SearchListActivity
import com.aa.arge.mobile.android.mobile_android.views.BottomSheetMenuView

/** The search key of the bottom-sheet search field: opens the search results for the typed text. */
class SearchActionListener(private val view: BottomSheetMenuView) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val intent = Intent(view.context, SearchListActivity::class.java)
        intent.putExtra("search_query", v.text.toString())
        view.context.startActivity(intent)
        return true
    }
}
