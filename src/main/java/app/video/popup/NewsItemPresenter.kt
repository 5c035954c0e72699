package app.video.popup

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.content.model.BreakingNews

/** Shows a breaking-news item that has no body as a dialog: its title and subtitle. */
class NewsItemPresenter(private val activity: Activity, private val item: BreakingNews) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(item.title)
            .setMessage(item.subtitle)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
