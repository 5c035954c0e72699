/*
 * Draws each row of a single-choice list of Language values from the owning dialog's languages and
 * selectedIndex, checking only the row whose position equals selectedIndex.
 */
package app.choice

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import app.content.model.Language
import com.aa.arge.mobile.android.mobile_android.R

internal class SingleChoiceAdapter(
    private val dialog: ChoiceDialog,
    context: Context
) : ArrayAdapter<Language>(context, R.layout.custom_singlechoice_dialog) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var position = position
        // Clamps an out-of-range position to the last entry, e.g. position 4 with 3 languages
        // reads index 2; an empty list still fails at the lookup.
        if (dialog.languages.size <= position) {
            position = dialog.languages.size - 1
        }
        val language = dialog.languages[position]
        val view = super.getView(position, convertView, parent) as CheckedTextView
        view.text = language.name
        view.isChecked = dialog.selectedIndex == position
        return view
    }
}
