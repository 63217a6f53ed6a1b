package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.MatchDetailBinding
import app.errorpopup.ErrorPopup
import app.matchdetail2.MatchDetailAdapter
import app.res.ViewIds
import app.restriction.RestrictionInfo
import app.talk.TalkItem
import app.ui.util.ViewUtils
import app.ui2.RequestResultCallback
import app.ui2.VelviTroListener
import app.web.bridge.WebJsBridge
import app.webview.GartevexWebView
import broadcast.BroadcastChannel
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.BaseWebViewClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import layer.BaseFragment
import match.MatchSummary
import selrinia.VelviTroViewModel

/**
 * The match detail screen (matchdetail_matchdetail): the game of the layer's "seq"
 * (GET /sports/v1/game/{seq}), its live channels with the selected one playing in the header
 * player, the game's page with its tabs (/{sport}/game/{seq}?tab=, opened on the layer's "tab" or the
 * game's link tab) and the game's cheer talk (list and delete under /cheer/v1). The game is refreshed
 * quietly while the screen is shown.
 */
class MatchDetailLayout : BaseFragment(), View.OnClickListener, RequestResultCallback,
    SwipeRefreshLayout.OnRefreshListener, VelviTroListener {

    companion object {
        const val REQUEST_GAME = 0
        const val REQUEST_TALK_LIST = 1
        const val REQUEST_TALK_DELETE = 2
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
        viewModel.setVisible(true)
        binding.controllerView.setMatchData(match)
        showGamePage(match)
        val channels = ArrayList(match.broadcast)
        binding.eventList.visibility = if (channels.isEmpty()) View.GONE else View.VISIBLE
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
        binding.coverImage.visibility = View.GONE
        binding.playerLayout.visibility = View.VISIBLE
        binding.playerView.initPlayer(url)
        binding.playerView.play()
    }

    private fun stopPlayer() {
        if (playingUrl.isEmpty()) return
        playingUrl = ""
        binding.playerView.stop()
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
    }

    override fun onHide() {
        refreshJob?.cancel()
        refreshJob = null
        binding.playerView.pause()
        webView?.pauseWebView()
        super.onHide()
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
                    requestTalkList(null, true)
                }
            }
            else -> if (code != 200) ErrorPopup.getInstance().showErrorMsg(code, "")
        }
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

    override fun onListCleared() {
        binding.velviTroView.clearList()
    }

    override fun onListRefreshed() {
        requestTalkList(null, true)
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

    override fun onMoreRequested() {
        requestTalkList(null, false)
    }
}
