package videodetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.databinding.VideoDetailBinding
import app.shared.PlayerAction
import app.ui2.RequestResultCallback
import app.ui2.StatusCallback
import app.ui2.TypedCallback
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensatra.gartevex.application.GartevexApplication
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import detail.Detail
import dialog.PopupBuilder
import layer.BaseFragment
import playersetting.PlayerSettingViewModel
import popup.YesPopupFragment

/**
 * The child layout of the "videodetail" layer: loads the video given by the layer's "seq", plays
 * its stream with ExoPlayer (starting at once only while the auto-play setting is on) under the
 * shared ExoControllerView (play/pause, options, full screen) and shows its title. A video that
 * can't be loaded or played shows the error popup, whose button goes back.
 */
class VideoDetailFragment : BaseFragment(), View.OnClickListener, RequestResultCallback, StatusCallback {

    private val binding: VideoDetailBinding by viewBinding(
        VideoDetailBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )
    private val viewModel: VideoDetailViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[VideoDetailViewModel::class.java]
    }
    private var player: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var resumeOnShow = false

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            binding.bufferingLayout.visibility =
                if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) viewModel.setPlayerVisible(true)
        }

        override fun onPlayerError(error: PlaybackException) {
            showErrorPopup()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.setViewModel(viewModel)
        binding.setClickListener(this)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.controllerView.setVideoControllerListener(this)
        viewModel.detail.observe(viewLifecycleOwner) { detail ->
            detail?.let { showDetail(it) }
        }
        loadVideo()
        return binding.root
    }

    private fun loadVideo() {
        val seq = layerFragment.recyclerStates["seq"]?.toString()?.toIntOrNull()
        if (seq == null) {
            showErrorPopup()
            return
        }
        viewModel.requestVodDetail(REQUEST_VOD_DETAIL, this, seq)
    }

    private fun showDetail(detail: Detail) {
        val content = detail.content
        binding.titleText.text = content.title
        binding.controllerView.setTitle(content.title)
    }

    private fun startPlayer(url: String) {
        releasePlayer()
        val context = requireContext()
        val selector = DefaultTrackSelector(context)
        val exoPlayer = ExoPlayer.Builder(context).setTrackSelector(selector).build()
        exoPlayer.addListener(playerListener)
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.playWhenReady = PlayerSettingViewModel.isAutoPlayOn(context)
        exoPlayer.prepare()
        binding.styledPlayerView.player = exoPlayer
        binding.controllerView.attachPlayer(binding.styledPlayerView, selector)
        trackSelector = selector
        player = exoPlayer
        viewModel.setPlayerVisible(true)
    }

    private fun releasePlayer() {
        binding.controllerView.detachPlayer()
        binding.styledPlayerView.player = null
        player?.removeListener(playerListener)
        player?.release()
        player = null
        trackSelector = null
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        if (!isAdded) return
        if (requestId == REQUEST_VOD_DETAIL) {
            val url = viewModel.detail.value?.content?.streamInfo?.url
            if (data.getInt("network_result") == 200 && !url.isNullOrEmpty()) {
                startPlayer(url)
            } else {
                showErrorPopup()
            }
        }
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (!isAdded) return
        showErrorPopup()
    }

    override fun onStatusChanged(status: PlayerAction) {
        when (status) {
            PlayerAction.PLAY -> player?.play()
            PlayerAction.PAUSE -> player?.pause()
            PlayerAction.RELEASE -> releasePlayer()
        }
    }

    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled() == false) return
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        when (v?.id) {
            binding.playIcon.id -> player?.play()
            binding.errorLayout.id -> loadVideo()
            // The video's sport's Video tab, as the news detail's word opens the sport's news.
            binding.countText.id -> viewModel.detail.value?.let {
                ActivityStack.getInstance().currentActivity?.doitScreenAction(it.content.welriTiaValue, "home_videolist", true, false, null)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // An open options dialog takes the back press first; then full screen is left.
        if (!binding.controllerView.handleBackPressed()) return true
        return !canExitFullScreen()
    }

    override fun onFullScreenEntered() {
        val size = player?.videoSize
        viewModel.setFullScreen(true, (size?.width ?: 0) >= (size?.height ?: 0))
        binding.controllerView.showFullScreenControls()
    }

    override fun onFullScreenExited() {
        viewModel.setFullScreen(false, false)
        binding.controllerView.hideFullScreenControls()
    }

    override fun onHide() {
        // Played on when shown again only if it was playing (or about to) when hidden.
        resumeOnShow = resumeOnShow || player?.playWhenReady == true
        player?.pause()
        super.onHide()
    }

    override fun onShow() {
        super.onShow()
        if (resumeOnShow) player?.play()
        resumeOnShow = false
    }

    override fun onRelease() {
        viewModel.detail.removeObservers(this)
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }

    private fun showErrorPopup() {
        val popup = PopupBuilder()
        popup.message = GartevexApplication.getInstance().getStringResourceByName("popup_msg_video_cant_play")
        popup.buttonText = GartevexApplication.getInstance().getStringResourceByName("ok")
        popup.setCallback(object : TypedCallback {
            override fun onCallback(callbackType: Int) {
                ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()
            }
        })
        layerFragment.showDialogPopup(YesPopupFragment::class.java, popup)
    }

    companion object {
        const val REQUEST_VOD_DETAIL = 0
    }
}
