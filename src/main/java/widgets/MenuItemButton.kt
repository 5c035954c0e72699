package widgets

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/** One entry of the bottom-sheet menu: a flat full-width text button. */
class MenuItemButton(context: Context) : AppCompatButton(context, null, android.R.attr.borderlessButtonStyle) {
    init {
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        isAllCaps = false
    }
}
