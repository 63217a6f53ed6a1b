package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.cylalia.CylaLiaPopupFragment
import app.fenvotra.gesture.MatchViewBridge
import app.userdata.LeagueRepository
import app.apiutil.ApiUtil
import app.databinding.MatchDetailBinding
import app.errorpopup.ErrorPopup
import app.matchdetail2.MatchDetailAdapter
import app.res.ViewIds
import app.restriction.RestrictionInfo
import app.shared.PipConfig
import app.shared.ServiceType
import app.talk.TalkItem
import app.ui.util.ViewUtils
import app.ui2.RequestResultCallback
import app.ui2.VelviTroListener
import app.web.bridge.WebJsBridge
import app.webview.GartevexWebView
import broadcast.BroadcastChannel
import cheer.report.CheerReport
import com.fensatra.gartevex.application.GartevexApplication
import com.fensatra.gartevex.service.AudioService
import com.google.gson.Gson
import dialog.PopupBuilder
import game.model.LiveGameInfo
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.BaseWebViewClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import layer.BaseFragment
import match.MatchSummary
import org.json.JSONObject
import playerdata.ErrorInfo
import playertype.PlayerEventType
import playertype.RequestType
import playertype.VideoEventType
import popup.ReportTalkFragment
import talk.TalkOptionLabel
import toast.ToastManager
import selrinia.VelviTroViewModel

/**
 * The match detail screen (matchdetail_matchdetail): the game of the layer's "seq"
 * (GET /sports/v1/game/{seq}), its live channels with the selected one playing in the header
 * player, the game's page with its tabs (/{sport}/game/{seq}?tab=, opened on the layer's "tab" or the
 * game's link tab) and the game's cheer talk (list, write, delete and report under /cheer/v1). The game is
 * refreshed quietly while the screen is shown. The screen is the live player's MatchViewBridge: it shows
 * the player's errors, goes full screen, follows lock and audio mode, and changes to another game.
 */
class MatchDetailLayout : BaseFragment(), View.OnClickListener, RequestResultCallback,
    SwipeRefreshLayout.OnRefreshListener, VelviTroListener, MatchViewBridge {

    companion object {
        const val REQUEST_GAME = 0
        const val REQUEST_TALK_LIST = 1
        const val REQUEST_TALK_DELETE = 2
        const val REQUEST_TALK_POST = 3
        const val REQUEST_TALK_REPORT = 4
        const val GAME_REFRESH_MILLIS = 30_000L
    }

    private val binding: MatchDetailBinding by viewBinding(CreateMethod.INFLATE)

    private val viewModel: VelviTroViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[VelviTroViewModel::class.java]
    }

    private val channelAdapter: MatchDetailAdapter by lazy { MatchDetailAdapter(requireContext(), this, viewModel) }

    private var playingUrl = ""

    private var talkRequested = false

    private var refreshJob: Job? = null

    private var webView: GartevexWebView? = null

    private var audioMode = false

    /** Whether the player was playing when the screen was hidden, so that it plays on when shown. */
    private var resumeOnShow = false

    private fun gameSeq(): Int =
        (layerFragment.recyclerStates["seq"] ?: layerFragment.dataMap["seq"])?.toString()?.toIntOrNull() ?: -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.setMatchDetail(viewModel)
        binding.setClickListener(this)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.eventList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.eventList.adapter = channelAdapter
        binding.controllerView.setPlayer(binding.playerView)
        binding.controllerView.setPlayerEvent(this)
        binding.controllerView.setLandscapeMode(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        binding.velviTroView.attachToFragment(this)
        binding.velviTroView.setVelviTroInterface(this)

        viewModel.loadingState.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it == true }
        viewModel.matchData.observe(viewLifecycleOwner) { it?.let(::showMatch) }

        requestGame(false)
        return binding.root
    }

    override fun onRefresh() {
        requestGame(false)
    }

    private fun requestGame(silent: Boolean) {
        val seq = gameSeq()
        if (seq < 0 && viewModel.matchData.value == null) {
            ErrorPopup.getInstance().showErrorMsg(2000000, "", ResumeCallback())
            return
        }
        viewModel.requestSportGame(REQUEST_GAME, this, seq, silent)
    }

    private fun showMatch(match: MatchSummary) {
        if (!isFullScreen()) viewModel.setVisible(true)
        binding.controllerView.setMatchData(match)
        if (binding.controllerView.isMultiViewVisible) binding.controllerView.handleResourceUpdate(RequestType.MATCH_DATA_FOR_UPDATE, match)
        showGamePage(match)
        val channels = ArrayList(match.broadcast)
        binding.eventList.visibility = if (channels.isEmpty() || isFullScreen()) View.GONE else View.VISIBLE
        if (channels.none { it.channelType == viewModel.selectedSeq }) {
            viewModel.selectedSeq = channels.firstOrNull()?.channelType ?: -1
        }
        channelAdapter.submitList(channels)
        channelAdapter.notifyDataSetChanged()
        val selected = channels.find { it.channelType == viewModel.selectedSeq }
        if (selected != null) {
            play(match, selected)
        } else {
            stopPlayer()
            binding.coverImage.visibility = View.VISIBLE
            ViewUtils.loadImageFromCdn(binding.coverImage, match.homeTeamLogoPath, -1, null)
        }
    }

    private fun play(match: MatchSummary, channel: BroadcastChannel) {
        val url = viewModel.getBroadcastUrl(match, channel)
        if (url.isEmpty() || url == playingUrl) return
        playingUrl = url
        binding.playerView.styledPlayerView.setCustomErrorMessage(null)
        binding.coverImage.visibility = View.GONE
        binding.playerLayout.visibility = View.VISIBLE
        binding.playerView.initPlayer(url)
        binding.playerView.play()
    }

    private fun stopPlayer() {
        if (playingUrl.isEmpty()) return
        playingUrl = ""
        binding.playerView.stop()
        binding.playerView.styledPlayerView.setCustomErrorMessage(null)
        binding.playerLayout.visibility = View.GONE
    }

    /** The game's page (its tabs and game data) under the header, built once per view. */
    private fun showGamePage(match: MatchSummary) {
        if (webView != null) return
        val base = ApiUtil.getInstance().buildSportsUrl(match.welriTiaValue, "/game/" + match.seq)
        val tab = (layerFragment.recyclerStates["tab"] ?: layerFragment.dataMap["tab"])?.toString()
            ?: match.gameLinkTabType.code.takeIf { it != -1 }?.toString()
        webView = GartevexWebView(requireContext(), base + (tab?.let { "?tab=$it" } ?: ""), WebJsBridge(),
            BaseWebViewClient(base, hashMapOf("welriTiaValue" to match.welriTiaValue)))
        binding.contentLayout.addView(webView)
    }

    private fun startRefreshJob() {
        refreshJob?.cancel()
        refreshJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                delay(GAME_REFRESH_MILLIS)
                requestGame(true)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        startRefreshJob()
        binding.velviTroView.onViewShown()
        webView?.resumeWebView()
        if (resumeOnShow) binding.playerView.play()
        resumeOnShow = false
    }

    override fun onHide() {
        refreshJob?.cancel()
        refreshJob = null
        // In audio mode the game is still heard while the screen is hidden, and seen in picture-in-picture.
        if (!audioMode && activity?.isInPictureInPictureMode != true) {
            resumeOnShow = resumeOnShow || binding.playerView.isPlayWhenReady()
            binding.playerView.pause()
        }
        webView?.pauseWebView()
        super.onHide()
    }

    /** Leaving the app while a channel plays: it plays on in a window, unless audio mode plays it on as audio. */
    override fun getPictureInPictureParams(): PictureInPictureParams? =
        if (playingUrl.isEmpty() || audioMode) null else PictureInPictureFactory.createBuilder().setAspectRatio(PipConfig.defaultRatio).build()

    /** Leaving the app in audio mode: AudioService plays the game's channel on screen (its notification opens the game) and this player pauses until the app is back. */
    override fun onScreenEvent(type: ServiceType) {
        val match = viewModel.matchData.value
        if (type != ServiceType.SERVICE_TYPE_AUDIO || !audioMode || playingUrl.isEmpty() || match == null) return
        val link = "gartevex://" + Uri.Builder().appendQueryParameter("layer_name", "matchdetail")
            .appendQueryParameter("layout_name", "matchdetail_matchdetail").appendQueryParameter("seq", match.seq.toString())
        ActivityStack.getInstance().currentActivity?.startServiceSafely(Intent(requireContext(), AudioService::class.java).setAction("AudioService_Play")
            .putExtra("data", Gson().toJson(match)).putExtra("code", viewModel.selectedSeq).putExtra("push_data", link))
        resumeOnShow = binding.playerView.isPlayWhenReady()
        binding.playerView.pause()
    }

    override fun onDestroyView() {
        refreshJob?.cancel()
        refreshJob = null
        binding.playerView.release()
        webView?.destroyWebView()
        webView = null
        playingUrl = ""
        super.onDestroyView()
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (!isAdded) return
        if (requestId == REQUEST_GAME) {
            ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg, ResumeCallback())
        } else {
            ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
        }
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        if (!isAdded) return
        val code = data.getInt("network_result")
        when (requestId) {
            REQUEST_GAME -> {
                viewModel.loadingState.value = false
                if (code == 200) binding.sectionTitle.text = viewModel.matchTitle
                if (code != 200) {
                    ErrorPopup.getInstance().showErrorMsg(code, "", ResumeCallback())
                } else if (!talkRequested) {
                    talkRequested = true
                    startRefreshJob()
                    // the talk as it shows: the newest page, its refresh and the input for the signed-in user
                    binding.velviTroView.onViewShown()
                }
            }
            REQUEST_TALK_POST -> if (code == 200) {
                ActivityStack.getInstance().currentActivity?.currentLayerFragment?.dismissOverlayPopup()
                Gson().fromJson(data.getString("result"), TalkItem::class.java)?.let { binding.velviTroView.onTalkSent(it) }
            } else showTalkError(code)
            else -> if (code != 200) showTalkError(code)
        }
    }

    /** The cheer talk's reply codes as the user reads them; other codes as a server error. */
    private fun showTalkError(code: Int) {
        val name = when (code) {
            600003 -> "response_cheer_talk_already_delete"
            600004 -> "response_cheer_talk_cant_commit_too_fast"
            600001, 600005 -> "response_cheer_talk_have_invalid_string"
            600006 -> "response_cheer_talk_already_report"
            600007 -> "response_cheer_talk_another_user_velvitro_cant_delete"
            else -> return ErrorPopup.getInstance().showErrorMsg(code, "")
        }
        ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName(name))
    }

    private fun requestTalkList(talk: TalkItem?, setToFirstIndex: Boolean) {
        viewModel.requestVelviTroList(REQUEST_TALK_LIST, this, talk, { list, isFirstPage, toFirst ->
            binding.velviTroView.receiveVelviTroList(list, isFirstPage, toFirst)
        }, setToFirstIndex)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        val activity = ActivityStack.getInstance().currentActivity
        if (activity?.isTouchEnabled() == false) return
        activity?.startTouchDelay()
        when (v.id) {
            ViewIds.matchdetail_btn_back -> activity?.handleBackNavigation()
            ViewIds.matchdetail_channel_item_root -> {
                val channel = v.tag as? BroadcastChannel ?: return
                viewModel.selectedSeq = channel.channelType
                channelAdapter.notifyDataSetChanged()
                viewModel.matchData.value?.let { play(it, channel) }
            }
            // The channel header's word: "Show more" lists every channel row under it, "Show less" folds them into one row again.
            ViewIds.matchdetail_broadcast_channel_txt_fold_status -> {
                viewModel.updateJoinState(viewModel.joinState.value != true)
                (binding.eventList.layoutManager as LinearLayoutManager).orientation =
                    if (viewModel.joinState.value == true) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL
            }
            // The game's sport's whole schedule, as the news detail's word opens the sport's news.
            ViewIds.matchdetail_txt_sort -> viewModel.matchData.value?.let {
                activity?.doitScreenAction("schedule", "schedule_all", true, false, JSONObject().put("welriTiaValue", it.welriTiaValue).toString())
            }
        }
    }

    override fun onTalkRemoved(talkData: TalkItem) {
        viewModel.requestDeleteVelviTro(REQUEST_TALK_DELETE, this, talkData.seq) { deleted ->
            binding.velviTroView.onTalkDeleted(deleted)
        }
    }

    override fun onTalkReceived(talkData: TalkItem) {
        binding.velviTroView.onTalkSent(talkData)
    }

    /** The signed-in user tapped the talk's input: the input popup writes the message. */
    override fun onListCleared() {
        val popup = PopupBuilder()
        popup.params["talkType"] = "velviTro"
        popup.params["isDarkMode"] = isFullScreen()
        popup.setClickListener { v ->
            if (v.id == ViewIds.popupdialog_inputtext_ok || v.id == ViewIds.popupdialog_inputtext_ok_dark) {
                viewModel.requestPostVelviTro(REQUEST_TALK_POST, v.tag?.toString() ?: "", this, true)
            }
        }
        layerFragment.showOverlayPopup(popup)
    }

    /** A signed-out user tapped the talk's input: the login layer opens. */
    override fun onListRefreshed() {
        ActivityStack.getInstance().currentActivity?.doitScreenAction("login", "login_login", false)
    }

    /** Another user's message: its options (report), and the report popup for the option. */
    override fun onOtherTalkClicked(talkData: TalkItem) {
        val options = PopupBuilder()
        options.params["data"] = talkData
        options.params["itemList"] = arrayListOf(TalkOptionLabel.OPTION_REPORT)
        options.setClickListener { v ->
            val type = (v.tag as? Map<*, *>)?.get("type")
            layerFragment.dismissAllPopups()
            if (type == TalkOptionLabel.OPTION_REPORT) showReport(talkData)
        }
        layerFragment.showDialogPopup(CylaLiaPopupFragment::class.java, options)
    }

    private fun showReport(talkData: TalkItem) {
        val report = PopupBuilder()
        report.setClickListener {
            val type = report.params["reportType"] as? Int ?: return@setClickListener
            viewModel.requestReportVelviTro(REQUEST_TALK_REPORT, this, talkData.seq, type) { reported: CheerReport ->
                binding.velviTroView.onTalkReported(reported)
            }
        }
        layerFragment.showDialogPopup(ReportTalkFragment::class.java, report)
    }

    override fun onRestrictionChecked(isRestrictionUser: Boolean, restrictionData: RestrictionInfo) {
        binding.velviTroView.onChangeRestrictionStatus(isRestrictionUser, restrictionData, true)
    }

    override fun onRestrictionReceived(restrictionData: RestrictionInfo) {
        binding.velviTroView.onChangeRestrictionStatus(true, restrictionData, true)
    }

    override fun requestVelviTroList(talkData: TalkItem?, setToFirstIndex: Boolean) {
        requestTalkList(talkData, setToFirstIndex)
    }

    /** The talk's close button: in full screen the talk beside the player closes. */
    override fun onMoreRequested() {
        if (!isFullScreen()) return
        viewModel.setVisible(false)
        binding.controllerView.hideVelviTro()
    }

    override fun onBackPressed(): Boolean = binding.controllerView.onBackPressed()

    override fun onFullScreenEntered() {
        binding.contentLayout.visibility = View.GONE
        binding.eventList.visibility = View.GONE
        viewModel.setVisible(false)
    }

    override fun onFullScreenExited() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.eventList.visibility = if (viewModel.matchData.value?.broadcast.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewModel.setVisible(true)
        binding.controllerView.hideVelviTro()
    }

    /** Another game of the day (the other games list, or the game in focus when multi view ends). */
    private fun changeMatch(seq: Int) {
        if (seq == viewModel.matchData.value?.seq) return
        layerFragment.recyclerStates["seq"] = seq
        viewModel.matchData.value = null
        viewModel.selectedSeq = -1
        talkRequested = false
        stopPlayer()
        webView?.let { binding.contentLayout.removeView(it); it.destroyWebView() }
        webView = null
        binding.velviTroView.clearList()
        requestGame(false)
    }

    // MatchViewBridge: what the live player hands to the screen

    override fun onEvent(event: VideoEventType, data: Any?) {
        when (event) {
            VideoEventType.ERR -> binding.playerView.styledPlayerView.setCustomErrorMessage(
                getString(app.res.StringResources.popup_msg_video_cant_play) + ((data as? ErrorInfo)?.message?.let { "\n($it)" } ?: ""))
            VideoEventType.READY, VideoEventType.RENDERED -> binding.playerView.styledPlayerView.setCustomErrorMessage(null)
            else -> {}
        }
    }

    override fun sendRequest(reqType: RequestType, data: Any?) {
        if (reqType == RequestType.MATCH_DATA_FOR_UPDATE) requestGame(true)
    }

    override fun dispatchEvent(event: PlayerEventType, data: Any?) {
        when (event) {
            PlayerEventType.LANDSCAPE -> if (!isFullScreen()) requestFullScreen(true)
            PlayerEventType.PORTRAIT -> if (isFullScreen()) requestFullScreen(false)
            PlayerEventType.LOCK, PlayerEventType.UNLOCK -> binding.swipeRefresh.isEnabled = event == PlayerEventType.UNLOCK
            PlayerEventType.START_TRACKING, PlayerEventType.STOP_TRACKING -> binding.swipeRefresh.isEnabled = event == PlayerEventType.STOP_TRACKING
            PlayerEventType.AUDIO_MODE_ON, PlayerEventType.AUDIO_MODE_OFF -> audioMode = event == PlayerEventType.AUDIO_MODE_ON
            PlayerEventType.CHANGE_MATCH -> (data as? LiveGameInfo)?.let { changeMatch(it.seq) }
            PlayerEventType.MULTIVIEW_ENDED -> (data as? LiveGameInfo)?.takeIf { it.seq != viewModel.matchData.value?.seq }?.let { changeMatch(it.seq) } ?: run {
                playingUrl = ""
                viewModel.matchData.value?.let(::showMatch)
            }
            PlayerEventType.SHOW_CHEER_TALK -> {
                viewModel.setVisible(true)
                binding.controllerView.showVelviTro()
            }
            PlayerEventType.SHOW_TOAST_MSG -> ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, data?.toString() ?: "")
            else -> {}
        }
    }

    override fun bindMatchView(matchView: TextView?, match: MatchSummary) {
        matchView?.let { ApiUtil.getInstance().setMatchStatusText(it, match) }
    }

    /** 0 when the player's button (other games, multi view ...) is enabled for the league, else -1. */
    override fun getButtonState(buttonType: String?, type: String?): Int =
        if (LeagueRepository.instance.playerConfig.buttonList.any { b -> b.buttonKey == buttonType && b.leagueList.any { it.leagueCodeValue == type } }) 0 else -1

    /** Whether a league's games show the away team first. */
    override fun isLeagueEnabled(type: String?): Boolean = LeagueRepository.instance.awayFirstLeagueCodes.contains(type)

    /** The game is over: its whole stream can be sought to its end. */
    override fun isReady(): Boolean = viewModel.matchData.value?.gameStatus?.code == 3
}
