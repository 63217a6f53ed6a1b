/*
 * Shows several game players in a RecyclerView grid with a data-bound overlay of controls, and
 * reports user actions to its host through one callback that takes a MultiViewEvent and an
 * optional payload. The same callback also answers queries: its Boolean reply to
 * IS_SHOW_OTHER_GAME decides whether a tap closes the other-game list or toggles the controls. The
 * host pushes data in through setMultiTodayGameList, setMatchData and onMatchDataReceived, and the
 * adapter reports tile taps back through onIndexedData. Control visibility, lock state, the
 * selected title and the last toasted empty game live in the MultiPlayViewModel. restartFocusTimer
 * arms a focus timer and a one-minute loop that re-creates a random player; pauseAllPlayers,
 * releaseAllPlayers and releaseView cancel them.
 */
package multiview

import app.sports.adapter.MultiPlayAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.fenvotra.gesture.BroadcastCallback
import app.fenvotra.gesture.IndexedDataCallback
import app.player.binding.SpMultiPlayBinding
import app.player.binding.SpMultiPlayItemBinding
import playertype.MultiViewEvent
import game.model.LiveGameInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solrolio.spplayer.view.widget.MultiViewLayoutManager
import kotlin.random.Random
import match.MatchSummary
import playerdata.GameItem
import app.sports.player.LayoutRes
import app.sports.player.StringRes
import app.widget.RepeatEventTimer
import app.device.util.DisplayUtils
import app.device.util.Logger
import viewmodel.MultiPlayViewModel

/**
 * The context must be an AppCompatActivity because init casts it to one for the binding's
 * lifecycle owner; any other context fails with ClassCastException. broadCastInterface may be
 * null, in which case resetPlayerAt uses the first broadcast URL.
 */
class SpMultiPlayView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val broadCastInterface: BroadcastCallback?
) : FrameLayout(context, attrs, defStyleAttr), IndexedDataCallback {
    /**
     * Nullable so releaseView can drop it; every method reaches it through safe calls and does
     * nothing, or returns false or null, once it is gone.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Until a listener is set, every invoke is skipped, so each IS_SHOW_OTHER_GAME check reads as
     * false and taps fall through to toggling the controls.
     */
    private var callbackListener: ((MultiViewEvent, Any?) -> Any?)? = null
    private val binding: SpMultiPlayBinding
    private var controlsHideTimer: RepeatEventTimer? = null
    /**
     * Kept so makeResetJob can cancel the previous loop before launching a new one, leaving at
     * most one reset loop per view.
     */
    private var resetJob: Job? = null
    private var focusTimer: RepeatEventTimer? = null
    private val resetDelayMillis = 60 * 1000L // 1분

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.BLACK)
        recyclerView = RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // 아이템 변경 애니메이션 끄기
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Converted from dp so the grid spacing scales with screen density before it is handed
            // to the layout manager.
            val spacing30px = DisplayUtils.dpToPx(context, 30)
            val spacing26px = DisplayUtils.dpToPx(context, 26)
            layoutManager = kr.co.solrolio.spplayer.view.widget.MultiViewLayoutManager(
                DisplayUtils.dpToPx(context, 4),
                spacing30px,
                spacing30px,
                spacing26px,
                spacing26px,
            )
        }
        // Added before binding.root, so the overlay is stacked above the grid.
        addView(recyclerView)

        // attachToRoot is false so the root can be added explicitly, after the RecyclerView.
        binding = DataBindingUtil.inflate<SpMultiPlayBinding>(
            LayoutInflater.from(context),
            LayoutRes.view_sp_multi_play,
            this,
            false
        ).apply {
            lifecycleOwner = context as AppCompatActivity
            // Built directly, not obtained from a provider, so its state belongs to this view
            // instance only.
            viewModel = MultiPlayViewModel().apply {
                otherGameVisible.value = false // 기본값 false
            }
        }
        addView(binding.root)

        // setControlsVisible(true) starts this timer with a callback that clears otherGameVisible,
        // which auto-hides the controls.
        controlsHideTimer = RepeatEventTimer(3000L, true)

        initListeners()

        // Not started here; restartFocusTimer first starts it, from setMultiTodayGameList or
        // resumePlayer.
        focusTimer = RepeatEventTimer(20_000L)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // The toggle reads otherGameVisible: if it is true the controls are hidden, and if it is
        // false or null they are shown.
        setOnClickListener {
            // 하단버튼을 열어 다른 게임을 선택한 상태라면, 다른 게임 목록만 닫는다 : 게임 변경 안함.
            if (callbackListener?.invoke(MultiViewEvent.IS_SHOW_OTHER_GAME, null) as? Boolean == true) {
                callbackListener?.invoke(MultiViewEvent.HIDE_OTHER_GAME, null)
            } else {
                setControlsVisible(binding.viewModel?.otherGameVisible?.value != true) // 현재 상태의 반대 값으로 설정
            }
        }

        // Acts only on ACTION_UP, so one tap toggles once. Returning true for every action keeps
        // the RecyclerView's own onTouchEvent from running.
        recyclerView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // 하단버튼을 열어 다른 게임을 선택한 상태라면, 다른 게임 목록만 닫는다 : 게임 변경 안함.
                if (callbackListener?.invoke(MultiViewEvent.IS_SHOW_OTHER_GAME, null) as? Boolean == true) {
                    callbackListener?.invoke(MultiViewEvent.HIDE_OTHER_GAME, null)
                } else {
                    setControlsVisible(binding.viewModel?.otherGameVisible?.value != true) // 현재 상태의 반대 값으로 설정
                }
            }
            true // 터치 이벤트 소비: 자식 뷰로 전달되지 않게
        }

        binding.ivOverlayTop.setOnClickListener {
            Logger.d("MPV", "< 버튼")
            // If no item is focused, CHANGE_MATCH carries null, the same payload that
            // onChangeMatchRequest sends.
            val focusedItem = (recyclerView?.adapter as? MultiPlayAdapter)?.getFocusedItem()
            callbackListener?.invoke(
                MultiViewEvent.CHANGE_MATCH,
                focusedItem?.gameInfo // 현재 포커스 된 데이터
            )
        }

        binding.ivOverlayCenter.setOnClickListener { // 다른 게임 보기
            Logger.d("MPV", "Multi View 버튼")
            setControlsVisible(false)  // 리모트 버튼 숨김
            // If setMatchData or onMatchDataReceived has not run yet, buildItems receives null.
            val otherGameItems =
                (recyclerView?.adapter as? MultiPlayAdapter)?.buildItems(binding.viewModel?.matchData)
            callbackListener?.invoke(
                MultiViewEvent.SHOW_OTHER_GAME,
                otherGameItems
            )
        }

        binding.ivOverlayBottom.setOnClickListener { // 화면 잠금 버튼
            Logger.d("MPV", "잠금 버튼")
            setControlsVisible(true)   // 리모트 버튼 보여줌
            // Only lockState is changed here; onIndexedData reads it to turn tile taps into a
            // control toggle while the screen is locked.
            binding.viewModel?.lockState?.value = true // 화면 잠금 상태 설정
            callbackListener?.invoke(MultiViewEvent.LOCK, null)
        }

        binding.tvLabel.setOnClickListener { // 화면 잠금 해제
            Logger.d("MPV", "잠금해제 버튼")
            setControlsVisible(true)   // 리모트 버튼 보여줌
            // Clearing lockState lets tile taps change focus or open a game again.
            binding.viewModel?.lockState?.value = false // 화면 잠금 상태 설정
            callbackListener?.invoke(MultiViewEvent.UNLOCK, null)
        }
    }


    /**
     * 포커스 타이머를 재시작하고 플레이어 리셋 잡을 다시 만든다.
     */
    private fun restartFocusTimer() {
        // Cancelled first so the 20 000 ms countdown starts over on every call.
        focusTimer?.cancel()
        focusTimer?.start {
            // 포커스 유지 시간이 종료되면 매치 데이터 갱신 이벤트를 보낸다.
            callbackListener?.invoke(MultiViewEvent.UPDATE_MATCH_DATA, null)
        }
        // The first reset therefore comes a full minute after the most recent restart.
        makeResetJob() // 플레이어 리셋 잡 재시작
    }

    /**
     * 랜덤 idx 플레이어 메모리 초기화 잡 (1분 주기)
     * Dispatchers.Default: 주기 연산 전용 스레드 풀 사용
     */
    private fun makeResetJob() {
        cancelResetJob()
        // The scope belongs to no lifecycle owner, so only cancelResetJob stops this loop; the
        // loop keeps running until pauseAllPlayers, releaseAllPlayers or releaseView cancels it.
        resetJob = CoroutineScope(Dispatchers.Default).launch {
            // 잡이 활성 상태인 동안 반복
            while (isActive) {
                // delay is cancellable: cancelling during the wait ends the loop with
                // CancellationException before any reset.
                delay(resetDelayMillis)
                if (isActive) {
                    // UI(RecyclerView) 접근 시에는 반드시 메인 스레드로 전환
                    withContext(Dispatchers.Main) {
                        val layoutManager =
                            recyclerView?.layoutManager as? MultiViewLayoutManager ?: return@withContext
                        // A player is reset only when childCount is above 3. Random.nextInt(childCount) picks
                        // from 0 to childCount-1, so with childCount = 4 the index is one of 0, 1, 2 or 3.
                        if (layoutManager.childCount > 3) {
                            val idx = Random.nextInt(layoutManager.childCount)
                            // The index is a child position in the layout manager, not an adapter
                            // position.
                            resetPlayerAt(idx) // 선택된 idx 플레이어 메모리 초기화 후 새로운 스트리밍 시작
                        }
                    }
                }

                // 백그라운드 스레드에서 수행해도 무방한 메모리 정리
                System.gc()
            }
        }
    }

    private fun cancelResetJob() {
        resetJob?.cancel()
        resetJob = null
    }

    /**
     * controlsHideTimer is left alone here; only releaseView cancels it.
     */
    private fun cancelTimers() {
        focusTimer?.cancel() // 포커스 타이머 취소
        cancelResetJob() // 리셋 잡 취소
    }

    /**
     * Timers are cancelled first so the reset loop cannot re-create a player while others are
     * paused. DataBindingUtil.bind returns the binding already attached to each child view.
     */
    fun pauseAllPlayers() {
        cancelTimers() // 타이머 취소
        val layoutManager = recyclerView?.layoutManager as? MultiViewLayoutManager ?: return
        // Only children currently attached to the layout manager are visited, not every adapter
        // item.
        for (i in 0 until layoutManager.childCount) {
            layoutManager.getChildAt(i)?.let { view ->
                DataBindingUtil.bind<SpMultiPlayItemBinding>(view)?.let {
                    Logger.v(
                        "MPV",
                        "multiTest : 플레이어 pause"
                    )
                    it.spPlayerView.pause()
                }
            }
        }
    }

    fun resumePlayer(seekToFirst: Boolean = true) {
        Logger.i("MPV", "resumePlayer")
        val layoutManager = recyclerView?.layoutManager as? MultiViewLayoutManager ?: return
        var anyResumed = false
        for (i in 0 until layoutManager.childCount) {
            layoutManager.getChildAt(i)?.let { view ->
                DataBindingUtil.bind<SpMultiPlayItemBinding>(view)?.let {
                    val adapter = recyclerView?.adapter as? MultiPlayAdapter
                    if (adapter != null) {
                        // The player view's tag is read as the adapter index; children without an
                        // Int tag, or whose item is not live, are left paused.
                        val idx = it.spPlayerView.tag as? Int
                        if (idx != null && adapter.isLive(idx)) {
                            Logger.d("MPV", "multiTest : 플레이어 resume")
                            anyResumed = true
                            val existingPlayer = it.spPlayerView.exoPlayer
                            // Reuse a player that still has its media item. Otherwise rebuild it, first
                            // clearing it when seekToFirst is true.
                            if (existingPlayer != null && existingPlayer.currentMediaItem != null) {
                                it.spPlayerView.play()
                            } else {
                                // With the default seekToFirst = true, a player without a media
                                // item is cleared before prepare; with false, prepare runs on the
                                // existing player.
                                if (seekToFirst) it.spPlayerView.clearPlayer()
                                it.spPlayerView.prepare()
                            }
                        }
                    }
                }
            }
        }
        // If nothing was resumed, the focus timer and reset loop stay cancelled from the earlier
        // pause or release.
        if (anyResumed)
            restartFocusTimer() // resume 된 플레이어가 있는 경우만
    }

    fun setMultiTodayGameList(
        multiPlayItemList: ArrayList<GameItem>,
        currentMatchSeq: Int,
        isFirst: Boolean = false
    ) {
        restartFocusTimer()
        binding.viewModel?.otherGameVisible?.value = false // 다른 게임 목록 닫기
        binding.viewModel?.setPlayer = null
        // 초기 선택 상태 설정
        val selectedIndex = multiPlayItemList.indexOfFirst { it.gameInfo?.seq == currentMatchSeq }.takeIf { it != -1 } ?: 0
        // Exactly one item ends up focused, so scrollIndex always equals selectedIndex.
        var scrollIndex = 0
        multiPlayItemList.forEachIndexed { index, item ->
            item.isFocused = index == selectedIndex
            if (item.isFocused) {
                scrollIndex = index // 현재 선택된 매치의 index
                binding.viewModel?.selectedTitle?.value = item.gameInfo?.gameTitle ?: ""
            }
        }

        // The adapter is created once, with this view as its item listener; later calls only
        // replace its data.
        if (recyclerView?.adapter == null) {
            recyclerView?.run {
                adapter = MultiPlayAdapter(broadCastInterface).apply {
                    setItemListener(this@SpMultiPlayView)
                    setData(multiPlayItemList, scrollIndex)
                }
            }
        } else {
            (recyclerView?.adapter as? MultiPlayAdapter)?.setData(multiPlayItemList, scrollIndex)
        }

        if (isFirst) {
            callbackListener?.invoke(MultiViewEvent.SHOW_TOAST_MSG, context.getString(StringRes.toast_msg_multiview_play_full_screen))
        }
    }

    fun setCallbackEventListener(listener: (MultiViewEvent, Any?) -> Any?) {
        callbackListener = listener
    }

    /**
     * Only stores the data; unlike onMatchDataReceived, it neither updates adapter items nor sends
     * a list to the host.
     */
    fun setMatchData(matchData: MatchSummary?) {
        // ViewModel에 전체 데이터 주입
        binding.viewModel?.matchData = matchData
    }

    /**
     * Closes the other-game list if it is open; otherwise asks the host to change match with no
     * game payload.
     */
    fun onChangeMatchRequest() {
        if (callbackListener?.invoke(MultiViewEvent.IS_SHOW_OTHER_GAME, null) as? Boolean == true) {
            callbackListener?.invoke(MultiViewEvent.HIDE_OTHER_GAME, null)
        } else {
            callbackListener?.invoke(
                MultiViewEvent.CHANGE_MATCH,
                null
            )
        }
    }

    /**
     * 해당 포지션의 플레이어를 해제한 뒤 스트리밍 주소로 다시 초기화한다.
     */
    private fun resetPlayerAt(targetIndex: Int) {
        val layoutManager = recyclerView?.layoutManager as? MultiViewLayoutManager ?: return
        Logger.e("MPV", "multiTest : ResetJob : $targetIndex")
        layoutManager.getChildAt(targetIndex)?.let { view ->
            DataBindingUtil.bind<SpMultiPlayItemBinding>(view)?.let {
                val itemData = it.itemData
                val liveGame = itemData?.gameInfo
                // 1. 엔진 해제 및 게임 정보 유효성 체크
                if (liveGame != null && liveGame.broadcast.size > 0 && liveGame.gameStatus.code == 2) {
                    it.spPlayerView.release()
                    it.swipeRefreshLayout.isRefreshing = true
                    // URL choice: the broadcast whose channelType equals getBroadcastId(), else
                    // the first broadcast, else an empty string. Example: with channel types A and
                    // B and id B, B's URL is used; with id C, A's URL is used.
                    val defaultUrl =
                        (broadCastInterface?.let { broadcastCallback ->
                            liveGame.broadcast.find { broadcastCallback.getBroadcastId() == it.channelType }?.url
                        }) ?: liveGame.broadcast.getOrNull(0)?.url ?: ""

                    it.spPlayerView.initPlayer(defaultUrl, true)
                }
            }
        }
    }

    fun releaseAllPlayers() {
        cancelTimers()
        val layoutManager = recyclerView?.layoutManager as? MultiViewLayoutManager ?: return
        // Players are released through the attached children, so this must run while the adapter
        // and layout manager are still set.
        val count = layoutManager.childCount
        for (i in 0 until count) {
            layoutManager.getChildAt(i)?.let { view ->
                DataBindingUtil.bind<SpMultiPlayItemBinding>(view)?.spPlayerView?.release()
            }
        }
    }

    /**
     * Called by the adapter with a tile index and its item. Checks run in a fixed order: while
     * locked, taps only toggle the controls; with the list open, they only close it; otherwise
     * focus changes or the game opens.
     */
    override fun onIndexedData(index: Int, data: Any?) {
        if (binding.viewModel?.lockState?.value == true) {  // 화면 잠금 상태
            setControlsVisible(binding.viewModel?.otherGameVisible?.value != true) // 현재 상태의 반대 값으로 설정
            return
        }

        if (callbackListener?.invoke(
                MultiViewEvent.IS_SHOW_OTHER_GAME,
                null
            ) as? Boolean == true
        ){
            callbackListener?.invoke(MultiViewEvent.HIDE_OTHER_GAME, null)  // 하단버튼을 열어 다른 게임을 선택한 상태라면, 다른 게임 목록만 닫는다 : 게임 변경 안함.
            return
        }

        // 현재 포커스 된 상태가 아니라면, 포커스 상태 변경
        setControlsVisible(false)   // 리모트 버튼 숨김

        val adapter = recyclerView?.adapter as? MultiPlayAdapter ?: return
        (data as? GameItem)?.gameInfo?.let {
            // 현재 포커스 된 아이템이면
            if (adapter.getFocusedPosition() == index) {
                Logger.i("MPV","multiTest : 선택된 영상 전체화면으로 보기 : gameTitle = ${it.gameTitle}")  // 전체화면 보기
                callbackListener?.invoke(MultiViewEvent.CHANGE_MATCH, it)
            } else {    // 새로운 아이템 포커스
                binding.viewModel?.selectedTitle?.value = it.gameTitle
                Logger.i("MPV","multiTest : focus 변경 : index = $index")

                adapter.changeFocus(index)  // 아이템 포커스 변경

                // setPlayer remembers the empty game last toasted. Example: focus empty seq 5, and
                // the toast shows; move to seq 7, and setPlayer is cleared; back to seq 5, and the
                // toast shows again.
                if (adapter.isStatusEmpty(index)) { // 준비중 화면 (아무것도 없는 경우)
                    val isTheSamePlayer = binding.viewModel?.setPlayer?.seq == it.seq         // 1. 기존 저장 된 아이템 정보와 다른 플레이어
                    if(!isTheSamePlayer) binding.viewModel?.setPlayer = null

                    // 2. 최초 포커스 된 플레이어이거나, 정지화면 X
                    if (binding.viewModel?.setPlayer == null) {
                        callbackListener?.invoke(MultiViewEvent.SHOW_TOAST_MSG, context.getString(StringRes.toast_msg_multiview_not_play))
                        binding.viewModel?.setPlayer = it
                    }
                } else {    // 기존 플레이어
                    val isTheSamePlayer = binding.viewModel?.setPlayer?.seq == it.seq         // 1. 기존 저장 된 아이템 정보와 다른 플레이어
                    if(!isTheSamePlayer) binding.viewModel?.setPlayer = null
                }
            }
        }
    }

    private fun setControlsVisible(isShow: Boolean) {
        // Showing restarts the auto-hide timer; hiding cancels it so a pending callback cannot act
        // later.
        if (isShow) {
            binding.viewModel?.otherGameVisible?.value = true // 다른 게임 목록 열기
            controlsHideTimer?.start {
                binding.viewModel?.otherGameVisible?.value = false
            }
        } else {
            controlsHideTimer?.cancel() // 기존 타이머 취소
            binding.viewModel?.otherGameVisible?.value = false
        }
    }

    fun getFocusedTodayGameData(): LiveGameInfo? {
        // Returns null when no adapter exists or getItemAt finds no item at the focused position.
        return (recyclerView?.adapter as? MultiPlayAdapter)?.let { it.getItemAt(it.getFocusedPosition())?.gameInfo }
    }

    fun isAnyPlayerPlaying(): Boolean {
        // Reports on attached children only; returns false when no MultiViewLayoutManager is
        // present.
        val layoutManager = recyclerView?.layoutManager as? MultiViewLayoutManager ?: return false
        var isAnyPlayerPlaying = false

        for (i in 0 until layoutManager.childCount) {
            layoutManager.getChildAt(i)?.let { view ->
                DataBindingUtil.bind<SpMultiPlayItemBinding>(view)?.let {
                    if (it.spPlayerView.isPlaying()) {
                        isAnyPlayerPlaying = true
                    }
                }
            }
        }

        return isAnyPlayerPlaying
    }

    fun onMatchDataReceived(matchData: MatchSummary?) {
        Logger.i("MPV","testTest : 동시시청 View 에서 수신")
        binding.viewModel?.matchData = matchData
        (recyclerView?.adapter as? MultiPlayAdapter)?.let { adapter ->
            matchData?.let {
                // Only games the adapter already holds are updated; seqs it cannot find are
                // ignored.
                it.todayGameList?.forEach { info ->
                    adapter.findItemBySeq(info.seq)?.let { item ->
                        var hasChanged =
                            !(item.gameInfo != null && item.gameInfo?.gameStatus != null && item.gameInfo?.gameStatus?.code == info.gameStatus.code)
                        hasChanged = hasChanged || (item.gameInfo?.broadcast != info.broadcast)
                        adapter.updateGameData(info.seq, info, hasChanged)
                    }
                }
            }

            // Reuses onIndexedData's rule, so a refresh that leaves the focused game empty toasts
            // once per game.
            if (adapter.isStatusEmpty(adapter.getFocusedPosition())) {
                val focusedItem = adapter.getFocusedItem()
                val isTheSamePlayer = binding.viewModel?.setPlayer?.seq == focusedItem?.gameInfo?.seq
                if(!isTheSamePlayer) binding.viewModel?.setPlayer = null

                if (binding.viewModel?.setPlayer == null) {
                    callbackListener?.invoke(MultiViewEvent.SHOW_TOAST_MSG, context.getString(StringRes.toast_msg_multiview_not_play))
                    binding.viewModel?.setPlayer = focusedItem?.gameInfo
                }
            }

            // Rebuilt from the freshly stored matchData so the host's other-game list matches the
            // updated items.
            val otherGameList = adapter.buildItems(binding.viewModel?.matchData)
            callbackListener?.invoke(MultiViewEvent.UPDATE_OTHER_GAME_LIST, otherGameList)       // 다른 게임 목록 데이터 업데이트
        }
    }
    // View 화면 종료
    fun releaseView() {
        // Runs first, while the adapter and layout manager still exist, because releaseAllPlayers
        // reaches players through them; it also cancels the focus timer and reset loop.
        releaseAllPlayers()

        // 타이머 해제
        controlsHideTimer?.cancel()
        controlsHideTimer = null

        focusTimer?.cancel()
        focusTimer = null

        recyclerView?.adapter = null
        // After this, the recyclerView-based methods return early, or give false or null.
        recyclerView = null

        binding.viewModel?.setPlayer = null
        // Cleared setPlayer and unbind come before removeAllViews, which detaches both the grid
        // and the overlay.
        binding.unbind()
        removeAllViews()    // 뷰 해제

        System.gc()
    }
}
