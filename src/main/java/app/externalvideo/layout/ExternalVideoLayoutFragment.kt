/*
 * Shows one video screen by loading its content through the profile view model, then deciding how
 * to play it. Creating the view requests the profile when the user is logged in, then the content
 * by sequence, then its details. Each result arrives in onRequestSuccess or onRequestError, which
 * either starts the next request or shows the error popup. Once the details return 200, the screen
 * is tracked, the view is logged, and the content is played in the embedded YouTube player or
 * opened as an external URL. The player is created on first play and kept in youTubePlayer until
 * onDestroy releases it, and player buffering drives the loading LiveData.
 */
package app.externalvideo.layout

import jalvato.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.ads.config.ConfigValues
import app.apiutil.ApiUtil
import app.databinding.ExternalVideoLayoutBinding
import app.login.LoginManager
import app.res.ViewIds
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.fensatra.gartevex.application.GartevexApplication
import dialog.PopupBuilder
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import app.userdata.LeagueRepository
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import network.NetworkState
import popup.YesPopupFragment
import user.profile.UserProfileViewModel
import content.Content

class ExternalVideoLayoutFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
    /**
     * Inflated by the delegate rather than bound to an existing view, so onCreateView returns
     * binding.root as the fragment's view.
     */
    private val binding: ExternalVideoLayoutBinding by viewBinding(
        ExternalVideoLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback(),
    )
    /**
     * Scoped to this fragment and created on first use; its profileData holds the Content that
     * every later step reads.
     */
    private val viewModel: UserProfileViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))
            .get(UserProfileViewModel::class.java)
    }
    /**
     * Null until the player reports ready; playOnPlayer uses it to choose between playing directly
     * and registering a listener.
     */
    private var youTubePlayer: YouTubePlayer? = null

    /**
     * Every play goes through the mobile-data check first, so nothing loads until ApiUtil fires
     * the callback.
     */
    private fun playVideo(youTubePlayer: YouTubePlayer, videoData: Content) {
        checkMobileDataThen {
            cueOrLoadVideo(youTubePlayer, videoData)
        }
    }

    private fun cueOrLoadVideo(youTubePlayer: YouTubePlayer, videoData: Content) {
        // Wi-Fi loads (plays), any other connection only cues; both start at 0 seconds.
        if (NetworkState.getInstance().networkType == app.shared.NetworkType.WIFI) {
            youTubePlayer.loadVideo(videoData.videoId, 0f)
        } else {
            youTubePlayer.cueVideo(videoData.videoId, 0f)
        }
    }

    private fun checkMobileDataThen(runPlayer: () -> Unit) {
        ApiUtil
            .getInstance()
            .checkToUseMobileData(RunPlayerCallback(runPlayer))
    }

    /**
     * Runs the action whenever the callback fires, whatever callbackType value is reported.
     */
    private class RunPlayerCallback(private val runPlayer: () -> Unit) : TypedCallback {
        override fun onCallback(callbackType: Int) {
            runPlayer()
        }
    }

    /**
     * Stream type 1 is played in the embedded player; any other type opens the content URL outside
     * and leaves this screen through a back press.
     */
    private fun handleVideoData(videoData: Content) {
        when (videoData.streamInfo.type) {
            1 -> {
                playOnPlayer(videoData)
            }
            else -> {
                ApiUtil.getInstance().openUrl(videoData.url)
                ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
            }
        }
    }

    /**
     * On the first call, the player view joins the fragment lifecycle and a listener waits for
     * onReady, which stores the player and starts the video; later calls play directly on the
     * stored player.
     */
    private fun playOnPlayer(videoData: Content) {
        youTubePlayer?.let {
            playVideo(it, videoData)
        } ?: run {
            lifecycle.addObserver(binding.youTubePlayerView)
            binding.youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Player callbacks can arrive after the fragment is detached, and this guard
                    // stops them from touching the view model or the stored player.
                    if (!isAdded) {
                        return
                    }
                    this@ExternalVideoLayoutFragment.youTubePlayer = youTubePlayer
                    playVideo(youTubePlayer, videoData)
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState,
                ) {
                    if (!isAdded) {
                        return
                    }
                    // Any state other than BUFFERING, such as PLAYING, PAUSED or ENDED, clears the
                    // loading flag.
                    when (state) {
                        PlayerConstants.PlayerState.BUFFERING -> {
                            viewModel.loading.value = true
                        }
                        else -> {
                            viewModel.loading.value = false
                        }
                    }
                }

                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError,
                ) {
                    // Clears the flag first, so loading left true by BUFFERING does not stay set
                    // under the error popup.
                    viewModel.loading.value = false
                    showErrorPopup()
                    super.onError(youTubePlayer, error)
                }
            })
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun canCancel(): Boolean = true

    /**
     * Called at the start of onCreateView, before the loading observer is added.
     */
    override fun onRelease() {
        viewModel.loading.removeObservers(this)
        viewModel.profileData.removeObservers(this)
    }

    /**
     * Ignored while detached or while the current activity has touch disabled; otherwise it starts
     * the activity's touch delay and then handles the back button.
     */
    override fun onClick(v: View?) {
        if (!isAdded) {
            return
        }
        if (ActivityStack.getInstance().getCurrentActivity() != null &&
            !ActivityStack.getInstance().getCurrentActivity()!!.isTouchEnabled()
        ) {
            return
        }
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        when (v?.id) {
            ViewIds.externalvideo_layout_btn_back -> {
                ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        onRelease()

        viewModel.loading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        binding.setVideoItem(viewModel)
        binding.setClickListener(this)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        // Logged-in users refresh the profile first, and loadVideoData then runs from that
        // request's result callback instead of here.
        if (LoginManager.getInstance().isLoggedIn) {
            viewModel.requestUserProfile(REQUEST_PROFILE, this)
        } else {
            loadVideoData()
        }

        return binding.root
    }

    /**
     * Clears the stored player before releasing the view, so no later call reaches a released
     * player through youTubePlayer.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * The screen event is sent again on activate, but only once profile data has loaded.
     */
    override fun activate() {
        openVideoPage()
        super.activate()
    }

    fun showLoading() {
    }

    fun hideLoading() {
    }

    private fun releasePlayer() {
        youTubePlayer = null
        binding.youTubePlayerView.release()
    }

    /**
     * Prefers the seq of Content already held in profileData, so a profile that is already loaded
     * skips the layer argument.
     */
    private fun loadVideoData() {
        viewModel.profileData.value?.let {
            viewModel.requestUserProfileWithSequence(REQUEST_EXTERNAL_VIDEO_DATA, this, it.seq)
        } ?: run {
            // Falls back to the "seq" argument of the layer, else shows the error popup.
            layerFragment.recyclerStates["seq"]?.toString()?.toIntOrNull()?.let {
                viewModel.requestUserProfileWithSequence(REQUEST_EXTERNAL_VIDEO_DATA, this, it)
            } ?: run {
                showErrorPopup()
            }
        }
    }

    override fun onRequestSuccess(
        requestId: Int,
        data: Bundle,
    ) {
        if (!isAdded) {
            return
        }
        // The chain is REQUEST_PROFILE, then REQUEST_EXTERNAL_VIDEO_DATA, then
        // REQUEST_EXTERNAL_VIDEO_DETAIL; each success starts the next request, and the last one
        // plays the content.
        when (requestId) {
            REQUEST_PROFILE -> loadVideoData()
            REQUEST_EXTERNAL_VIDEO_DATA ->
                if (viewModel.profileData.value != null) {
                    viewModel.requestUserProfileUpdate(REQUEST_EXTERNAL_VIDEO_DETAIL, this)
                } else {
                    showErrorPopup()
                }
            REQUEST_EXTERNAL_VIDEO_DETAIL -> {
                // Only a network_result of 200 counts as success; a missing key reads as 0 and
                // shows the error popup.
                if (data.getInt("network_result") == 200) {
                    viewModel.profileData.value?.let {
                        // Tracks the screen and logs the view before handing off, because the
                        // external-URL branch leaves this screen.
                        openVideoPage()
                        logVideoView()
                        handleVideoData(it)
                    } ?: run {
                        showErrorPopup()
                    }
                } else {
                    showErrorPopup()
                }
            }
        }
    }

    /**
     * Fills the numbered config slots for the content-click event. value9 joins the league name,
     * subtitle, stream label and seq, for example "League|Sub|HD|7", and uses empty strings where
     * the league or click location is missing.
     */
    private fun logVideoView() {
        viewModel.profileData.value?.let {
            val tracker = AnalyticsTracker.getInstance()
            val config = ConfigValues()
            config.setValue4("vod")
            val clickLocation = layerFragment.recyclerStates["click_location"]?.toString() ?: ""
            config.setValue2(clickLocation)
            config.setValue5(it.title)
            config.setValue6(it.url)
            config.setValue7(it.contentId.toString())
            config.setValue8(it.title)
            // Takes the first home item whose code matches the content's league code; with no
            // match, the league name is empty.
            val league = LeagueRepository.getInstance().homeItems.firstOrNull { homeItem ->
                homeItem.code == it.leagueCode
            }
            config.setValue10(league?.name ?: "")
            config.setValue11(it.subtitle)
            config.setValue12(it.teamList.firstOrNull()?.name ?: "")
            config.setValue13(it.seq.toString())
            config.setValue9("${config.value10}|${config.value11}|${it.streamInfo.label}|${config.value13}")

            tracker.logContentsClick(config)
        }
    }

    /**
     * The screen path is leagueCode + "/vod/" + stream type, contentId and seq joined by slashes;
     * for example, code "L1", type 1, id 42 and seq 7 give "L1/vod/1/42/7".
     */
    private fun openVideoPage() {
        viewModel.profileData.value?.let {
            trackScreen("${it.leagueCode}${SCREEN_NAME_EXTERNAL_VIDEO}${it.streamInfo.type}/${it.contentId}/${it.seq}")
        }
    }

    override fun onRequestError(
        requestId: Int,
        errorCode: Int,
        errorMsg: String,
    ) {
        if (!isAdded) {
            return
        }
        // A failed profile request still goes on to load the video, while any other failure ends
        // in the error popup.
        when (requestId) {
            REQUEST_PROFILE -> loadVideoData()
            else -> {
                showErrorPopup()
            }
        }
    }

    /**
     * The popup's only button navigates back, so every error path leaves this screen once the user
     * confirms.
     */
    private fun showErrorPopup() {
        val popup = PopupBuilder()
        popup.message =
            GartevexApplication.getInstance()
                .getStringResourceByName("popup_msg_video_cant_play")
        popup.buttonText =
            GartevexApplication.getInstance()
                .getStringResourceByName("ok")
        popup.setCallback(
            object : TypedCallback {
                override fun onCallback(callbackType: Int) {
                    ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()
                }
            },
        )
        layerFragment.showDialogPopup(YesPopupFragment::class.java, popup)
    }

    companion object {
        /**
         * Request ids are passed to the view model and returned to onRequestSuccess and
         * onRequestError, which use them to pick the next step.
         */
        const val REQUEST_PROFILE = 0
        const val REQUEST_EXTERNAL_VIDEO_DATA = 1
        const val REQUEST_EXTERNAL_VIDEO_DETAIL = 2

        const val SCREEN_NAME_EXTERNAL_VIDEO = "/vod/"
    }
}
