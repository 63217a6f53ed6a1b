/*
 * Draws a custom overlay of playback controls on top of an ExoPlayer StyledPlayerView and drives
 * that player from taps, time-bar scrubbing and a settings popup. attachPlayer stores the player
 * view and track selector, seeds the resolution list with an "auto" entry, and hooks up the time
 * bar and the player view's controller-visibility callback; detachPlayer undoes these steps. When
 * the player view shows its controller, the overlay becomes visible and two main-thread coroutines
 * start: one refreshes the volume icon, and one hides the controls after two seconds unless an
 * attached player is paused. Each accepted tap restarts that delay. Scrubbing goes through
 * ExoTimeBarListener, which pauses playback on start and resumes it on stop.
 */
package com.fensatra.gartevex.ui.common.exocontroller

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.ActivityStack
import app.animation.AnimationType
import app.common.model.Orientation
import app.databinding.ExoplayerControllerLayoutBinding
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.ViewIds
import app.resolution2.ResolutionOption
import app.shared.PlayerAction
import app.ui2.ConfirmDialogListener
import app.ui2.StatusCallback
import com.fensatra.gartevex.application.GartevexApplication
import player.option.ExoOptionPopupFragment
import volume.VolumeController
import app.device.util.DisplayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import dialog.PopupBuilder

/**
 * Acts as its own click handler and gesture listener: the inflated binding gets this view as
 * clickHandler, and the lazy gesture detector reports to the callbacks at the end of the class.
 */
class ExoControllerView : FrameLayout , GestureDetector.OnGestureListener ,
    View.OnClickListener {
    /**
     * Read by ExoTimeBarListener, which calls onDismiss when a scrub starts and onConfirm or
     * onCancel when it stops.
     */
    var onSeekChangeListener: ConfirmDialogListener? = null
    private var videoControllerListener: StatusCallback? = null
    /**
     * Starts at normal speed and changes only when setCurrentVideoPlayBackSpeed finds an attached
     * player.
     */
    var currentPlaybackSpeed: Float = 1f
    private var orientation: Orientation = Orientation.UNKNOWN
    /**
     * Each job runs in its own CoroutineScope on the main dispatcher; the start helpers cancel the
     * previous job first, so at most one of each is tracked.
     */
    private var hideJob: Job? = null
    private var volumeJob: Job? = null
    private var playerView: StyledPlayerView? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var settingsDialog: ExoOptionPopupFragment? = null
    private var downX: Float = 0f
    private var downY: Float = 0f
    private val buttonSizePx = DisplayUtils.convertDpToPx(24)
    private val paddingPx = DisplayUtils.convertDpToPx(16f)
    private val smallPaddingPx = DisplayUtils.convertDpToPx(8f)
    private val watchIntervalMs = 1_000L
    /**
     * Delay in milliseconds before startHideTimer hides the controls.
     */
    private val hideDelayMs = 2_000L
    /**
     * Created on first use, either in the volume watcher or on a mute tap, with this view passed
     * to VolumeController.
     */
    private val soundControl: VolumeController by lazy { createSoundControl() }
    private val gestureDetector: GestureDetectorCompat by lazy { createGestureDetector() }
    private val audioManager: AudioManager by lazy { createAudioManager() }
    /**
     * After attachPlayer, index 0 is the auto entry sized -1 by -1; setCurrentVideoTrack selects
     * the entry whose display string matches and clears the flag on all others.
     */
    val videoTrackList = java.util.ArrayList<ResolutionOption>()
    /**
     * Lazy, but initLayout reads it from init, so inflation happens during construction.
     */
    private val exoplayerControllerLayoutBinding: ExoplayerControllerLayoutBinding by lazy {
        inflateLayoutBinding()
    }
    /**
     * A single instance is kept so the same listener can be removed before re-adding and removed
     * again in detachPlayer.
     */
    private val timeBarListener = ExoTimeBarListener(this)

    /**
     * Display labels paired with speed factors from 0.5f to 2f.
     */
    val playBackSpeedList = arrayListOf(
        Pair("x 0.5", 0.5f),
        Pair("x 1.0", 1f),
        Pair("x 1.25", 1.25f),
        Pair("x 1.5", 1.5f),
        Pair("x 1.75", 1.75f),
        Pair("x 2.0", 2f))

    /**
     * Delegates with a defStyleAttr of 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the property initializers, so the controls are inflated and hidden before any
     * player is attached.
     */
    init {
        initLayout()
    }

    /**
     * Attaches the controller to the given player view and track selector
     */
    fun attachPlayer(
        exoPlayerView: StyledPlayerView?,
        exoTrackSelector: DefaultTrackSelector?
    ) {
        this.trackSelector = exoTrackSelector
        this.playerView = exoPlayerView
        // Clearing first keeps repeated attach calls from stacking extra auto entries.
        videoTrackList.clear()
        val tracks = videoTrackList
        // A width and height of -1 mark the auto option; setCurrentVideoTrack checks for both to
        // lift the size limits.
        val resolutionOption = ResolutionOption(
            -1,
            -1,
            GartevexApplication.getInstance().getStringResourceByName("auto")
        )
        resolutionOption.setSelected(true)
        tracks.add(resolutionOption)
        // Both helpers read playerView, so it must be assigned above; with a null view nothing is
        // registered.
        attachSeekBarListener()
        registerVisibilityListener()
    }

    /**
     * Hides the controls and releases the attached player view and track selector
     */
    fun detachPlayer() {
        // Runs while playerView is still set, so hideController still reaches the player view.
        hideControls()
        // The explicit cast picks the StyledPlayerView.ControllerVisibilityListener overload when
        // passing null.
        playerView?.setControllerVisibilityListener(null as StyledPlayerView.ControllerVisibilityListener?)
        playerView?.findViewById<DefaultTimeBar>(R.id.exo_progress)?.removeListener(timeBarListener)
        videoTrackList.clear()
        playerView = null
        trackSelector = null
    }

    fun setTitle(title: String) {
        // showFullScreenControls and hideFullScreenControls toggle this same view, so the title is
        // only visible in full screen.
        exoplayerControllerLayoutBinding.mTimeText.text = title
    }

    fun setSettingIcon(icon: Int) {

    }

    fun setSettingMessage(msg: String) {

    }

    /**
     * Example: with [auto(-1,-1, selected), 720p(1280,720)], passing "720p" clears auto and pins
     * both minimum and maximum video size to 1280x720. If no name matches, every entry ends up
     * unselected and the parameters stay unchanged.
     */
    fun setCurrentVideoTrack(displayName: String) {
        for (track in videoTrackList) {
            if (track.displayString == displayName) {
                // An already selected match is skipped, so the track selector parameters are not
                // rebuilt.
                if (track.isSelected()) {
                    continue
                }
                track.setSelected(true)
                trackSelector?.let { adsHelper ->
                    if (track.width == -1 && track.height == -1) {
                        // The auto entry widens the limits to the full Int range, removing any
                        // earlier size pin.
                        adsHelper.setParameters(
                            adsHelper.buildUponParameters()
                                .setMinVideoSize(Int.MIN_VALUE, Int.MIN_VALUE)
                                .setMaxVideoSize(Int.MAX_VALUE, Int.MAX_VALUE)
                        )
                    } else {
                        // Equal minimum and maximum restrict selection to exactly this size.
                        adsHelper.setParameters(
                            adsHelper.buildUponParameters()
                                .setMinVideoSize(track.width, track.height)
                                .setMaxVideoSize(track.width, track.height)
                        )
                    }
                }
            } else {
                track.setSelected(false)
            }
        }
    }

    fun setCurrentVideoPlayBackSpeed(currentSpeed: Float) {
        // With no player attached, it returns before storing the speed, so currentPlaybackSpeed
        // keeps its old value.
        val player = playerView?.player ?: return
        currentPlaybackSpeed = currentSpeed
        player.setPlaybackSpeed(currentSpeed)
    }

    fun pausePlayback() {
        // Cancelling the timer keeps the controls on screen while paused; ExoTimeBarListener calls
        // this when a scrub starts.
        cancelHideJob()
        val activity = ActivityStack.getInstance().currentActivity
        activity?.clearKeepScreenOn()
        activity?.releaseAudioFocus()
        exoplayerControllerLayoutBinding.mFullscreenImage
            .setImageResource(DrawableRes.elements_video_btn_play_40)
        playerView?.player?.let { player ->
            try {
                // The player is paused only if it was set to play. Exceptions from the player are
                // swallowed after the icon and screen state have already been changed.
                if (player.playWhenReady) {
                    player.playWhenReady = false
                    player.pause()
                }
            } catch (_: Exception) {

            }
        }
    }

    fun resumePlayback() {
        // The hide timer restarts even without a player, but audio focus, keep-screen-on and the
        // pause icon are applied only when a player is attached.
        startHideTimer()
        playerView?.player?.let { player ->
            val activity = ActivityStack.getInstance().currentActivity
            activity?.requestAudioFocus()
            activity?.keepScreenOn()
            exoplayerControllerLayoutBinding.mFullscreenImage
                .setImageResource(DrawableRes.elements_video_btn_pause_40)
            player.playWhenReady = true
        }
    }

    private fun initLayout() {
        videoTrackList.clear()
        exoplayerControllerLayoutBinding.clickHandler = this
        // Stays GONE until the player view reports its controller as visible.
        exoplayerControllerLayoutBinding.root.visibility = View.GONE
        exoplayerControllerLayoutBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(exoplayerControllerLayoutBinding.root)
    }

    private fun createAudioManager(): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private fun createGestureDetector(): GestureDetectorCompat {
        return GestureDetectorCompat(context, this)
    }

    //region Timer Control
    private fun startHideTimer() {
        // Cancelling first ensures that only one hide job can be pending.
        cancelHideJob()
        hideJob = CoroutineScope(Dispatchers.Main).launch {
            delay(hideDelayMs)
            if (!isActive) return@launch
            // An attached player that is not playing ends the job without hiding. With no player,
            // the controls are hidden.
            playerView?.player?.let { player ->
                if (!player.isPlaying) {
                    return@launch
                }
            }
            hideControls()
        }
    }

    fun cancelHideJob() {
        hideJob?.cancel()
        hideJob = null
    }

    private fun cancelVolumeJob() {
        volumeJob?.cancel()
        volumeJob = null
    }

    /**
     * Every 100 ms on the main thread, it shows the mute icon when the stream volume equals the
     * minimum and the volume icon otherwise. Any exception ends the loop; otherwise it runs until
     * hideControls cancels it.
     */
    private fun startVolumeWatcher() {
        cancelVolumeJob()
        volumeJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                try {
                    if(soundControl.getStreamVolume(audioManager) == soundControl.getMinVolume(audioManager)) {
                        exoplayerControllerLayoutBinding.mPrevImage.setImageResource(DrawableRes.elements_ic_mute)
                    } else {
                        exoplayerControllerLayoutBinding.mPrevImage.setImageResource(DrawableRes.elements_ic_volume)
                    }
                } catch (_: java.lang.Exception) {
                    break
                }
                delay(100L)
            }
        }
    }
    //endregion

    fun handleBackPressed(): Boolean {
        // Returns true when no settings popup is held. Otherwise it forwards the press to the
        // popup and returns false.
        val dialog = settingsDialog ?: return true
        dialog.handleBackPressed()
        return false
    }

    fun setVideoControllerListener(listener: StatusCallback) {
        videoControllerListener = listener
    }

    private fun registerVisibilityListener() {
        // The overlay follows the player view's own controller visibility.
        playerView?.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener {
            onControllerVisibilityChanged(it)
        })
    }

    private fun onControllerVisibilityChanged(visibility: Int) {
        // VISIBLE restarts the hide delay and shows the overlay; INVISIBLE or GONE hide it.
        if (visibility == View.VISIBLE) {
            startHideTimer()
            showControls()
        } else {
            hideControls()
        }
    }

    private fun hideControls() {
        cancelHideJob()
        cancelVolumeJob()
        // If this triggers the visibility callback, hideControls runs again, which only repeats
        // the cancels and hiding.
        playerView?.hideController()
        exoplayerControllerLayoutBinding.root.visibility = View.GONE
    }

    private fun attachSeekBarListener() {
        // Removing before adding keeps repeated attach calls from registering the listener twice.
        playerView?.findViewById<DefaultTimeBar>(R.id.exo_progress)?.let { timeBar ->
            timeBar.removeListener(timeBarListener)
            timeBar.addListener(timeBarListener)
        }
    }

    private fun showControls() {
        // The volume watcher starts before the overlay appears, so the icon is updated right away.
        startVolumeWatcher()
        exoplayerControllerLayoutBinding.root.visibility = View.VISIBLE
    }

    private fun createSoundControl(): VolumeController {
        return VolumeController(this)
    }

    private fun inflateLayoutBinding(): ExoplayerControllerLayoutBinding {
        // Inflated with no parent, so initLayout sets the layout params and adds the root itself.
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutRes.exoplayer_controller_layout,
            null,
            false
        ) as ExoplayerControllerLayoutBinding
    }

    override fun onClick(view: View?) {
        // Only an explicit false blocks the tap; with no current activity the tap still goes
        // through.
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled() == false) {
            return
        }
        // Every accepted tap restarts the hide delay and starts the activity's touch delay.
        startHideTimer()
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        view?.let { clickedView ->
            when (clickedView.id) {
                // The player is not touched here; the listener gets PAUSE if playWhenReady is set
                // and PLAY otherwise. Nothing is sent when no player is attached.
                ViewIds.exoplayer_controller_btn_play_n_pause -> {
                    playerView?.player?.let { player ->
                        if (player.playWhenReady) {
                            videoControllerListener?.onStatusChanged(PlayerAction.PAUSE)
                        } else {
                            videoControllerListener?.onStatusChanged(PlayerAction.PLAY)
                        }
                    }
                }
                ViewIds.exoplayer_controller_btn_orientation -> {
                    ActivityStack.getInstance().currentActivity?.getCurrentLayerController()?.let { adjuster ->
                        if (adjuster.isFullScreen()) {
                            adjuster.requestFullScreen(false)
                        } else {
                            // Landscape is requested when width is at least height: 1920x1080 asks
                            // for landscape and 720x1280 does not. With no player, both sizes are
                            // 0, so landscape is requested.
                            val w = playerView?.player?.videoSize?.width ?: 0
                            val h = playerView?.player?.videoSize?.height ?: 0
                            adjuster.requestFullScreen(true, requestLandScape = w >= h)
                        }
                    }
                }
                // Only ever leaves full screen.
                ViewIds.exoplayer_controller_btn_back -> {
                    ActivityStack.getInstance().currentActivity
                        ?.getCurrentLayerController()?.requestFullScreen(false)
                }
                ViewIds.exoplayer_controller_btn_mute -> {
                    soundControl.toggleMute(audioManager)
                }
                ViewIds.exoplayer_controller_btn_option -> {
                    showSettingsDialog()
                }
            }
        }
    }

    fun showSettingsDialog() {
        // Dismissing first reactivates the layer, so each deactivate below is paired with one
        // activate. If there is no current layer fragment, settingsDialog stays null.
        dismissSettingsDialog()
        ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment()?.let { layer ->
            settingsDialog = ExoOptionPopupFragment(this).apply {
                setLayerConfig(PopupBuilder().apply {
                    setAnimationType(AnimationType.ANIMATION_TYPE_OPEN)
                })
                layer.deactivate()
                show(layer.childFragmentManager, null)
            }
        }
    }

    fun showFullScreenControls() {
        exoplayerControllerLayoutBinding.mPosterImage.visibility = VISIBLE
        exoplayerControllerLayoutBinding.mTimeText.visibility = VISIBLE
        exoplayerControllerLayoutBinding.mNextImage.setImageResource(
            DrawableRes.elements_ic_full_screen_off
        )
    }

    fun hideFullScreenControls() {
        exoplayerControllerLayoutBinding.mPosterImage.visibility = INVISIBLE
        exoplayerControllerLayoutBinding.mTimeText.visibility = INVISIBLE
        exoplayerControllerLayoutBinding.mNextImage.setImageResource(
            DrawableRes.elements_ic_full_screen_on
        )
    }

    fun dismissSettingsDialog() {
        // Activating the layer here pairs with the deactivate call in showSettingsDialog.
        settingsDialog?.let {
            ActivityStack.getInstance().currentActivity
                ?.getCurrentLayerFragment()?.activate()
            it.dismiss()
        }
        // Cleared after dismissal, so handleBackPressed returns true again.
        settingsDialog = null
    }

    /**
     * Each new touch sequence resets the gesture state.
     */
    override fun onDown(e: MotionEvent): Boolean {
        downX = 0f
        downY = 0f
        orientation = Orientation.UNKNOWN
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Reports every scroll as handled without acting on it.
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent,
        velocityX: Float, velocityY: Float
    ): Boolean {
        return false
    }
}
