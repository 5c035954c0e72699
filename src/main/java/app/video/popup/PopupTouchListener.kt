/*
 * Moves the floating video window as the finger drags it, working in screen coordinates, unless
 * the video is fullscreen.
 */
package app.video.popup

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Drags the floating video window with the finger. */
class PopupTouchListener(private val popup: FloatingVideoPopup) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // In fullscreen the touch is not consumed and the window stays put.
        if (popup.isFullscreen) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stores the finger's distance from the window's offset. With offset 100 and the
                // finger at 150 this is 50, so a move to 180 gives offset 130 and the window does
                // not jump.
                popup.dragStartX = event.rawX.toInt() - popup.offsetX
                popup.dragStartY = event.rawY.toInt() - popup.offsetY
            }
            MotionEvent.ACTION_MOVE -> {
                popup.offsetX = event.rawX.toInt() - popup.dragStartX
                // The top may not rise above the toolbar's bottom edge.
                popup.offsetY = (event.rawY.toInt() - popup.dragStartY).coerceAtLeast(popup.toolbarBottom)
                popup.updateBounds(popup.offsetX, popup.offsetY, popup.widthPx, popup.heightPx, true)
            }
            else -> return false
        }
        return true
    }
}
