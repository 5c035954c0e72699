/*
 * Plays the "video_url" intent extra in a full-screen player view without picture-in-picture. When
 * the activity is constructed, it sets a 10-second buffer on the application's player
 * configuration. Playback runs from onStart to onStop from API 24 and from onResume to onPause
 * below it, and each start builds a new player on the view.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import timber.log.Timber

class VideoActivityN : ComponentActivity() {
    private lateinit var mBinding: ViewBinding

    /**
     * Runs at construction, before onCreate; the !! throws NullPointerException if the application
     * instance is not set yet.
     */
    init {
        MobileNewsApplication.instance!!.component.playerConfig().setBufferSeconds(10.0f)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = PlayerView(this)
        mBinding = ViewBinding { playerView }
        setContentView(mBinding.root)
    }

    /**
     * Called only for configuration changes the activity handles itself, so it is not recreated;
     * requestLayout re-measures the player view for the new size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBinding.root.requestLayout()
    }

    override fun onStart() {
        super.onStart()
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


    fun startPlayback() {
        val videoUrl = intent.getStringExtra("video_url")
        Timber.d("videoUrl $videoUrl")
        videoUrl?.let {
            val player = SimpleExoPlayer.Builder(this).build()
            player.setMediaItem(MediaItem.fromUri(Uri.parse(it)))
            player.prepare()
            player.play()
            (mBinding.root as PlayerView).player = player
        }
    }

    /**
     * Releases whatever player the view holds; if the extra was missing, none was set and this
     * does nothing.
     */
    fun stopPlayback() {
        (mBinding.root as PlayerView).player?.release()
    }
}
