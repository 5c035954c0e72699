/*
 * Shows a video player in a PopupWindow over the activity, starting as a small window in the
 * bottom-right corner and switching to a screen-sized layout. The constructor converts the default
 * sizes to pixels, records the toolbar's bottom edge, registers a disabled back callback and wires
 * the inflated view's buttons, touch and orientation listeners. show measures the screen, enables
 * the back callback, places the window and starts muted playback. Later moves and resizes go
 * through applyState, so popupState mirrors the last geometry handed to the window, while
 * restoredState keeps the small-window geometry that a return to portrait reapplies.
 */
package app.video.popup

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.views.DraggablePopupView
import com.aa.arge.mobile.android.mobile_android.views.MaterialIconButton
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.news.ToggleClickHandler

/**
 * Movable floating Popup View
 */
@SuppressLint("ClickableViewAccessibility")
class FloatingVideoPopup(val activity: ComponentActivity) {

    /** Default width of the video window */
    var defaultWidth = 288f
    /**
     * Default height in dp; 288 by 162 keeps a 16:9 ratio.
     */
    var defaultHeight = 162f

    /** Padding for the control buttons */
    val paddingSmall: Int
    /**
     * Used as vertical padding of both buttons in fullscreen; paddingSmall is used on every side
     * otherwise.
     */
    val paddingLarge: Int

    /**
     * Filled by updateScreenSize and stays 0 until its first call, so offsets computed earlier
     * would be negative.
     */
    var screenHeight = 0
    var screenWidth = 0

    /** Fullscreen mode state */
    var isFullscreen = false

    /** Current popup x/y position */
    var offsetX = 10
    var offsetY = 10

    /** Current popup state */
    var popupState = PopupWindowState()

    /** Floating window state to restore after fullscreen */
    var restoredState = PopupWindowState()

    var dragStartX = 0
    var dragStartY = 0

    /** Bottom y position of the toolbar */
    val toolbarBottom: Int

    /** Reference to this popup */
    val selfRef: FloatingVideoPopup = this

    /**
     * Created disabled; show enables it and dismissPopup disables it, so back presses reach other
     * handlers while the popup is closed.
     */
    val backPressedCallback: OnBackPressedCallback

    var configurationChangeListener: DraggablePopupView.OnConfigurationChangeListener

    /** Converted default sizes to pixels */
    var widthPx: Int

    /**
     * Converted once in init, so changing defaultWidth or defaultHeight afterwards does not resize
     * the window.
     */
    var heightPx: Int

    /** Movable video player popup view */
    lateinit var popupView: DraggablePopupView

    /**
     * Must be assigned before show, because startPlayback parses it and reading an unassigned
     * lateinit throws, which show's catch swallows.
     */
    lateinit var videoUrl: String

    /** Popup window to show the floating player view */
    lateinit var popupWindow: PopupWindow

    /**
     * startPlayback gives this view and controlView the same player instance.
     */
    lateinit var exoPlayerView: StyledPlayerView

    lateinit var controlView: StyledPlayerControlView

    /** Video close button */
    lateinit var videoCloseButton: MaterialIconButton

    lateinit var videoFullscreenButton: MaterialIconButton


    init {
        // Throws if the application instance is null.
        val appContainer = MobileNewsApplication.instance!!.component.appRepository()
        paddingSmall = appContainer.dpToPx(10f)
        paddingLarge = appContainer.dpToPx(30f)
        widthPx = appContainer.dpToPx(defaultWidth)
        heightPx = appContainer.dpToPx(defaultHeight)

        //Get top offset of the visible window frame
        val displayFrame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(displayFrame)
        val contentTop = displayFrame.top

        //Calculate the bottom by using the toolbars height and top offset
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val toolbarHeight = toolbar.height
        // Computed once at construction, so later changes to the toolbar's height or position are
        // not reflected.
        toolbarBottom = contentTop + toolbarHeight

        //Add back pressed listener to leave fullscreen or dismiss the popup
        backPressedCallback = object : OnBackPressedCallback(false) {
            // In fullscreen, back only shrinks the popup to its corner; otherwise it closes it and
            // releases the player.
            override fun handleOnBackPressed() {
                if (isFullscreen) {
                    resetPosition()
                } else {
                    dismissPopup()
                }
            }
        }

        configurationChangeListener = object : DraggablePopupView.OnConfigurationChangeListener {
            override fun onOrientationChanged(state: Int?) {
                // Any other value, including null, enters fullscreen.
                if (state == Configuration.ORIENTATION_PORTRAIT) {
                    updateScreenSize()
                    // Screen size is re-read first because it changes with orientation, then the
                    // geometry saved in show is reapplied and the buttons revert to window style.
                    updateWindow(restoredState)
                } else {
                    enterFullscreen()
                }
            }
        }

        activity.onBackPressedDispatcher.addCallback(backPressedCallback)
        val layoutInflater = LayoutInflater.from(activity)
        // Inflated without a parent because the view is hosted by the PopupWindow rather than the
        // activity's hierarchy.
        popupView = layoutInflater.inflate(R.layout.draggable_popup_view, null) as DraggablePopupView
        popupView.setOnConfigurationChanged(configurationChangeListener)

        videoCloseButton = popupView.findViewById(R.id.video_close_btn)
        videoFullscreenButton = popupView.findViewById(R.id.video_fullscreen_btn)
        videoCloseButton.setOnClickListener(ToggleClickHandler(this, 1))
        videoFullscreenButton.setOnClickListener(VideoFullscreenListener(this, 0))
        exoPlayerView = popupView.findViewById<StyledPlayerView>(R.id.exo_video_player)
        controlView = popupView.findViewById(R.id.exo_video_player_control)

        //Add touch listener to the popup view
        popupView.setOnTouchListener(PopupTouchListener(this))
    }

    fun dismissPopup() {
        // The player is released before the window goes away; the safe call skips this if playback
        // never started.
        exoPlayerView.player?.release()
        popupWindow.dismiss()
        backPressedCallback.isEnabled = false
    }

    fun enterFullscreen() {
        updateScreenSize()
        // Covers the whole measured area from the top-left corner; the true flag is passed through
        // to PopupWindow.update.
        updateBounds(0, 0, screenWidth, screenHeight, true)

        //Update button properties
        isFullscreen = true
        videoFullscreenButton.setText(R.string.mdi_fullscreen_exit)
        // Larger top and bottom padding moves the buttons away from the screen edges in
        // fullscreen.
        videoFullscreenButton.setPadding(paddingSmall, paddingLarge, paddingSmall, paddingLarge)
        videoCloseButton.setPadding(paddingSmall, paddingLarge, paddingSmall, paddingLarge)
    }

    fun startPlayback() {
        val uri = Uri.parse(videoUrl)
        // Each call builds a new player, so calling this twice without dismissPopup leaves the
        // earlier one unreleased.
        val player = SimpleExoPlayer.Builder(activity).build()
        exoPlayerView.player = player
        controlView.player = player
        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)
        player.playWhenReady = true
        // Playback starts muted and from the first item's beginning; prepare runs last so the item
        // and settings are in place.
        player.volume = 0f
        player.seekTo(0, 0)
        player.prepare()
    }

    fun show(targetView: View) {
        try {
            updateScreenSize()
            backPressedCallback.isEnabled = true

            //Set initial position and size
            offsetX = screenWidth - widthPx
            // For example, a 1080 by 2200 screen and an 864 by 486 window put the top-left corner
            // at 216, 1714, flush with the bottom-right.
            offsetY = screenHeight - heightPx
            popupWindow.showAtLocation(targetView, Gravity.TOP or Gravity.START, offsetX, offsetY)
            // Saving this state is what lets a return to portrait restore the corner window.
            updateWindow(PopupWindowState(offsetX, offsetY, widthPx, heightPx, true).also { restoredState = it })
            startPlayback()
        } catch (e: Exception) {
            //Failures while showing the popup are ignored
        }
    }

    fun updateWindow(state: PopupWindowState) {
        applyState(state)
        // Every non-fullscreen change passes through here, so the button label and padding always
        // match window mode afterwards.
        isFullscreen = false
        videoFullscreenButton.setText(R.string.mdi_fullscreen)
        videoFullscreenButton.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
        videoCloseButton.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
    }

    fun applyState(popupWindowState: PopupWindowState) {
        popupState = popupWindowState
        // popupState is stored before the window is updated.
        popupWindow.update(popupWindowState.x, popupWindowState.y, popupWindowState.width, popupWindowState.height, popupWindowState.force)
    }

    fun updateScreenSize() {
        val windowManager = activity.windowManager
        val size: Point

        // On API 30 and later, navigation bar and cutout insets are subtracted from the window
        // bounds; e.g. 1080 by 2340 bounds with a 126-pixel bottom bar give 1080 by 2214.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            val bounds = windowMetrics.bounds
            size = Point(bounds.width() - insetsWidth, bounds.height() - insetsHeight)
        } else {
            size = Point()
            windowManager.defaultDisplay.getSize(size)
        }
        screenHeight = size.y
        screenWidth = size.x
    }

    /**
     * Uses the last measured screen size and does not change restoredState.
     */
    fun resetPosition() {
        offsetX = screenWidth - widthPx
        offsetY = screenHeight - heightPx
        updateWindow(PopupWindowState(offsetX, offsetY, widthPx, heightPx, true))
    }

    fun updateBounds(x: Int, y: Int, width: Int, height: Int, force: Boolean) {
        // Only moves and resizes; unlike updateWindow it leaves isFullscreen and the buttons
        // unchanged.
        applyState(PopupWindowState(x, y, width, height, force))
    }

    /** Holds current popup window state */
    data class PopupWindowState(var x: Int = 0, var y: Int = 0, var width: Int = 0, var height: Int = 0, var force: Boolean = false)
}
