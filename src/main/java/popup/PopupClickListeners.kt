package popup

import android.content.DialogInterface

/** Dialog button listeners shared by the screens. */
object PopupClickListeners {
    @JvmField
    val cancel = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
