/*
 * Plays a single video gallery item full-screen, picked by ids passed in the launching intent, and
 * lets the user save it to the reading list or share it. onCreateAfterBase reads the ids and loads
 * the item in lifecycleScope. If that succeeds, it builds a media2 player on the main thread, adds
 * the back and action buttons to the control view's title bars, then prepares and plays. mBinding
 * is assigned only in inflateBinding, and mMediaPlayer exists only after a successful load, which
 * is why onDestroy checks it. Player callbacks and the prepare listener run on one background
 * executor that onDestroy shuts down.
 */
package com.aa.arge.mobile.android.mobile_android.activities

import android.content.res.Configuration
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media.AudioAttributesCompat
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.MediaControlView
import androidx.media2.widget.VideoView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.detail.coroutines.BaseActivity
import app.detail.coroutines.InfographicClickListener
import base.loadVideoGalleryItem
import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.fragments.ListFragment
import com.aa.arge.mobile.android.mobile_android.views.hauler.HaulerView
import repository.ReadingListManager
import app.layoutbinding.VideoHaulerBinding
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.ActionClickListener
import app.listeners.SheetToggleClickListener
import app.news2.VideoGalleryItem
import app.news.type.NewsType

/**
 * A simple view for displaying video details
 *
 */
class VideoDetailActivity : BaseActivity(false, true) {

    /**
     * The non-null assertion throws if the application instance has not been set when this
     * activity is constructed.
     */
    val repository = MobileNewsApplication.instance!!.component().appRepository()
    /**
     * Player callbacks and the prepare-completion listener run in order on this one background
     * thread, not on the UI thread.
     */
    private val callbackExecutor = Executors.newSingleThreadExecutor()


    /**
     * Registered with the player in onCreateAfterBase and unregistered in onDestroy.
     */
    val eventCallback: MediaPlayer.PlayerCallback = object : MediaPlayer.PlayerCallback() {
        override fun onError(
            mp: MediaPlayer,
            item: MediaItem,
            what: Int,
            extra: Int
        ) {
            // Any playback error closes the screen rather than showing an error state.
            finish()

        }

        override fun onInfo(
            mp: MediaPlayer,
            item: MediaItem,
            what: Int,
            extra: Int
        ) {
            // Hide the loading indicator once the video shows up
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
               // The callback arrives on callbackExecutor's thread, so the view change has to be
               // posted to the UI thread.
               runOnUiThread(Runnable {
                   mBinding.progressParent.visibility = View.GONE
                })
            }

        }
    }

    /**
     * Attached by configureFragment to every ListFragment hosted here; canRefresh reports false
     * unconditionally.
     */
    internal class VideoDetailRefreshGuard() : ListFragment.RefreshGuard {
        override fun canRefresh(): Boolean {
            return false
        }
    }

    /**
     * In portrait the player fills its parent both ways. In landscape only the height changes, to
     * the real display height minus the status bar. For example, a 1080 px display with a 63 px
     * status bar gives 1017.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val params = mBinding.videoPlayer.layoutParams
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //MATCH_PARENT ensures it takes up horizontal real estate
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            val metrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getRealMetrics(metrics)
            val deviceHeight = metrics.heightPixels

            // getIdentifier returns 0 when no such dimen exists, so the status bar height then
            // falls back to 0.
            val resourceId: Int =
                this.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int =
                if (resourceId > 0
                ) this.resources.getDimensionPixelSize(resourceId)
                else 0

            params.height = deviceHeight - statusBarHeight

        }
    }


    /**
     * The player is released only if it was created, because a failed or empty load finishes the
     * activity before mMediaPlayer is assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The player only exists once the video has been loaded
        if (::mMediaPlayer.isInitialized) {
            mMediaPlayer.unregisterPlayerCallback(eventCallback)
            mMediaPlayer.close()
        }
        // Tasks already queued may still run, but no new ones are accepted after this.
        callbackExecutor.shutdown()
    }

    override fun configureFragment(fragment: Fragment) {
        if (fragment is ListFragment) {
            fragment.refreshGuard = VideoDetailRefreshGuard()
        }
    }

    //region View Setup and binding
    lateinit var mBinding: VideoHaulerBinding
    lateinit var mMediaPlayer: MediaPlayer
    lateinit var mMediaControlView : MediaControlView
    lateinit var mBackButton : View
    lateinit var mActionButtons : View
    var videoItem: VideoGalleryItem? = null
    var readingListId = -1

    /**
     * Builds the binding by hand. The root must be a HaulerView, or the cast throws. The three
     * children are looked up in order, and missingId always holds the ID currently being searched.
     * The exception therefore names the first view that was not found. The root is passed twice,
     * and the second copy is later used as the hauler container.
     */
    override fun inflateBinding() {
        val view = layoutInflater.inflate(R.layout.activity_video_detail, null, false)
        val rootView = view as HaulerView
        var missingId = R.id.progress_parent
        val progressParent = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.progress_parent)
        if (progressParent != null) {
            missingId = R.id.single_video_progress
            val singleVideoProgress =
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.single_video_progress)
            if (singleVideoProgress != null) {
                missingId = R.id.video_player
                val videoPlayer = ViewBindings.findChildViewById<VideoView>(view, R.id.video_player)
                if (videoPlayer != null) {
                    mBinding = VideoHaulerBinding(
                        rootView,
                        rootView,
                        progressParent,
                        singleVideoProgress,
                        videoPlayer
                    )
                    return
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        val name = view.resources.getResourceName(missingId)

        throw NullPointerException("Missing required view with ID: $name")
    }


    //endregion

    //region initialization
    override fun provideBinding(): ViewBinding = mBinding

    //region initialization
    override fun onCreateAfterBase() {
        // Both views are inflated without a parent so they can be added to the control view's
        // title bars after loading.
        mActionButtons =  layoutInflater.inflate(R.layout.list_item_button_container, null)
        mBackButton = layoutInflater.inflate(R.layout.navigation_back_item, null)

        // An ID of -1 or below 1 counts as not provided.
        var itemId = intent.getIntExtra("item_id", -1)

        val vgId = intent.getIntExtra("video_gallery_id", -1)
        readingListId = intent.getIntExtra("reading_list_id", -1)

        //  Check first if an id has been provided, defaulting to -1 if not;
        if (itemId <= 0 && vgId <= 0 && readingListId <= 0) {
            // If not, show a message and kill this activity
            Toast.makeText(this, R.string.no_video_warning, Toast.LENGTH_SHORT).show()
            this@VideoDetailActivity.finish()
            // exit the method
            return
        }

        // item_id wins when it is positive. For example, item_id -1 with video_gallery_id 42 gives
        // 42. If only reading_list_id was given, itemId stays at the non-positive video_gallery_id
        // value.
        itemId = if (itemId > 0) itemId else vgId

        // If a video id has been provided, load it on the IO dispatcher
        lifecycleScope.launch {
            // A null result finishes the activity before any player or listener is set up.
            videoItem = loadVideoGalleryItem(readingListId, itemId)

            if (videoItem == null) {
                finish()
                return@launch
            }

                withContext(Dispatchers.Main)
                {
                    // Any exception during setup, including the non-null assertions below,
                    // finishes the activity.
                    try {
                        mBinding.progressParent.bringToFront()
                        val metadataBuilder = MediaMetadata.Builder()
                        // The plain title is left empty, and the item's title goes into the
                        // display title instead.
                        metadataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, "")
                        metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, videoItem?.title)
                        val mediaMetadata = metadataBuilder.build()

                        mMediaControlView = mBinding.videoPlayer.mediaControlView!!

                        // The icon shows whether the item was already in the reading list when it
                        // loaded.
                        val readingListBtn = mActionButtons.findViewById<AppCompatImageView>(R.id.readling_list_btn)
                        readingListBtn.setImageResource(
                            if (videoItem?.isInReadingList == true) R.drawable.reading_list_selected
                            else R.drawable.reading_list_white
                        );
                        readingListBtn.setOnClickListener(InfographicClickListener(this@VideoDetailActivity, readingListBtn, 0))

                        val shareBtn = mActionButtons.findViewById<AppCompatImageView>(R.id.share_button)

                        shareBtn.setOnClickListener(SheetToggleClickListener(this@VideoDetailActivity, 1))

                        mBackButton.setOnClickListener(ActionClickListener(this@VideoDetailActivity, 1))
                        mMediaControlView.findViewById<LinearLayout>(R.id.title_bar_left)?.addView(mBackButton)
                        mMediaControlView.findViewById<LinearLayout>(R.id.title_bar)?.addView(mActionButtons)

                        // The media link becomes the URI that the player streams.
                        val mediaItem = UriMediaItem.Builder(Uri.parse(videoItem!!.mediaLink))
                            .setMetadata(mediaMetadata)
                            .build()
                        // The player is attached to the video view before it receives the media
                        // item.
                        mMediaPlayer = MediaPlayer(this@VideoDetailActivity)
                        mBinding.videoPlayer.setPlayer(mMediaPlayer)
                        mMediaPlayer.setMediaItem(mediaItem)

                        val audioAttributes = AudioAttributesCompat.Builder()
                            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
                            .build()
                        mMediaPlayer.setAudioAttributes(audioAttributes)

                        mMediaPlayer.setPlayerVolume(1f)
                        // The callback is registered before prepare, so an error or rendering
                        // start during preparation still reaches eventCallback.
                        mMediaPlayer.registerPlayerCallback(callbackExecutor, eventCallback)

                        // Start playback once the player is prepared
                        mMediaPlayer.prepare().addListener({
                            mMediaPlayer.play()
                        }, callbackExecutor)

                        setupHaulerView(mBinding.haulerContainer)

                        val mediaLink = videoItem!!.mediaLink
                        // A view is tracked only when the item has a media link.
                        if (mediaLink != null) {
                            ReadingListManager.trackView("video", videoItem!!.id, mediaLink, NewsType.VIDEO)
                        }

                    } catch (e: Exception) {
                        finish()
                    }
                }
        }

    }

    /**
     * The save item is hidden until videoItem is loaded. Any failure while updating the icon is
     * swallowed, so menu creation still returns the base result.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        try {
            val saveItem = menu?.findItem(R.id.action_save)
            if (videoItem == null) {
                saveItem?.isVisible = false
            } else {
                ReadingListMenuIcon.update(this, saveItem!!, videoItem!!.isInReadingList)
            }
        } catch (e: Exception) {
            //fall silently
        }
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A local copy keeps the null check valid even if toggleReadingList replaces videoItem in
        // the meantime.
        val video = videoItem
        return if (video != null) {
            when (item.getItemId()) {
                R.id.action_save -> {
                    // The database toggle runs on the IO dispatcher, and toggleReadingList
                    // switches back to Main for the icon.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            toggleReadingList(video, this@VideoDetailActivity, item)
                        }
                    }
                    true
                }

                R.id.action_share -> {

                    repository.share(video.shareLink, video.title)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        } else {
          super.onOptionsItemSelected(item)
        }

    }

    /**
     * Flips the item's reading-list flag through the video gallery DAO. Only when the DAO returns
     * an entry does it insert or delete the reading-list row, replace activity.videoItem with a
     * fresh item built from that entry, and update the menu icon on Main. Replacing videoItem is
     * what lets the next toggle read the updated flag. A null entry leaves everything unchanged.
     */
    private suspend fun toggleReadingList(video: VideoGalleryItem, activity: VideoDetailActivity, item: MenuItem) {
        val addToList = !video.isInReadingList
        val entry = MobileNewsApplication.instance!!.component().videoGalleryDao().setInReadingList(
            video.id
            , addToList
        )

        if (entry != null) {
            if (addToList) {
                MobileNewsApplication.instance!!.component().readingListDao().insert(entry)
            } else {
                MobileNewsApplication.instance!!.component().readingListDao().delete(video.id, 5)
            }
            activity.videoItem = VideoGalleryItem(entry)
            withContext(Dispatchers.Main) {
                ReadingListMenuIcon.update(activity, item, addToList)
            }
        }
    }
    //endregion


}
