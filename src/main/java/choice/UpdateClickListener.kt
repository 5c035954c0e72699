package choice

import android.content.DialogInterface

/** The positive button of the new-version dialog. */
class UpdateClickListener(private val choice: UpdateChoice) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = choice.openStore()
}
