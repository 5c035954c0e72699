package app.choice

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.content.model.Language
import com.aa.arge.mobile.android.mobile_android.R

/** The single-choice language dialog of the first start: a tap picks the language and closes it. */
class ChoiceDialog(
    context: Context,
    val languages: List<Language>,
    var selectedIndex: Int,
    private val onChosen: (Language) -> Unit
) {
    private val adapter = SingleChoiceAdapter(this, context).apply { addAll(languages) }

    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(R.string.language)
        .setCancelable(false)
        .setSingleChoiceItems(adapter, selectedIndex) { dialog, which ->
            selectedIndex = which
            dialog.dismiss()
            onChosen(languages[which])
        }
        .create()

    fun show() = dialog.show()
}
