package app.video.popup

import android.view.View

/** Switches the floating video between fullscreen and its window. */
class VideoFullscreenListener(private val popup: FloatingVideoPopup, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (popup.isFullscreen) popup.resetPosition() else popup.enterFullscreen()
    }
}
