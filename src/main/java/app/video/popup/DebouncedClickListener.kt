package app.video.popup

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through per half second. */
abstract class DebouncedClickListener : View.OnClickListener {

    private var lastClick = 0L

    abstract fun onDebouncedClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 500) return
        lastClick = now
        onDebouncedClick(v)
    }
}
