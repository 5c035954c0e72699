/*
 * Plays the video whose address arrives as the "video_url" intent extra in a full-screen player
 * view, and moves into picture-in-picture on start and on back from API 26. Playback follows the
 * lifecycle: from API 24 it starts in onStart and stops in onStop, below that in onResume and
 * onPause. Each start builds a new player for the view, and each stop releases the player the view
 * holds.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.app.PictureInPictureParams
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import timber.log.Timber

class VideoActivity : ComponentActivity() {
    val playerListener: Player.EventListener = PlayerListener()

    private lateinit var mBinding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = PlayerView(this)
        // The binding's root is the PlayerView itself; startPlayback and stopPlayback cast root
        // back to PlayerView, so it must stay that type.
        mBinding = ViewBinding { playerView }
        setContentView(mBinding.root)
    }

    override fun onBackPressed() {
        // Below API 26 this stays false, so back always takes the default path, as it also does
        // once PiP is already active.
        var handled = false

        // Check Min SDK before accessing SDK specific methods/field
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Enter PiP instead of leaving while PiP is not active yet
            handled = !isInPictureInPictureMode
            if (handled) {
                enterPictureInPicture()
            }
        }
        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) enterPictureInPicture()
        // From API 24, multi-window lets a paused activity stay visible, so playback follows
        // onStart/onStop there instead of onResume/onPause.
        if (Util.SDK_INT >= 24) startPlayback()
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT < 24 /* < Nougat */) startPlayback()
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24 /* < Nougat */) stopPlayback()
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) stopPlayback()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * PictureInPictureParams needs API 26; both callers check the version before calling.
     */
    fun enterPictureInPicture() {
        // 192:108 reduces to 16:9.
        val ratio = Rational(192, 108)
        val builder = PictureInPictureParams.Builder()
        builder.setAspectRatio(ratio)
        enterPictureInPictureMode(builder.build())
    }

    fun startPlayback() {
        val videoUrl = intent.getStringExtra("video_url")
        Timber.d("videoUrl $videoUrl")
        // Without the extra, no player is built and the view keeps none, so the ?. in stopPlayback
        // then does nothing.
        videoUrl?.let {
            val player = SimpleExoPlayer.Builder(this).build()
            player.setMediaItem(MediaItem.fromUri(Uri.parse(it)))
            player.prepare()
            player.play()
            (mBinding.root as PlayerView).player = player
        }
    }

    fun stopPlayback() {
        (mBinding.root as PlayerView).player?.release()
    }

    /**
     * Logs playback state changes of the player.
     */
    class PlayerListener : Player.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            // State values not listed fall to the else branch and log UNKNOWN_STATE.
            Timber.d("changed state to " + (when(state) {
                Player.STATE_IDLE      -> "ExoPlayer.STATE_IDLE      -"
                Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                Player.STATE_READY     -> "ExoPlayer.STATE_READY     -"
                Player.STATE_ENDED     -> "ExoPlayer.STATE_ENDED     -"
                else                   -> "UNKNOWN_STATE             -"
            }))
        }
    }



}
