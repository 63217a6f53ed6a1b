package app.othergame

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.util.DisplayUtils
import app.device.util.Logger
import app.fenvotra.gesture.DataCallback
import app.fenvotra.gesture.MatchViewBridge
import app.player.binding.ViewSpOtherGamesBinding
import app.sports.adapter.OtherGamesAdapter
import app.sports.player.StringRes
import app.widget.RepeatEventTimer
import app.widget.ScrollThresholdListener
import playerdata.GameItem
import com.airbnb.lottie.LottieAnimationView
import viewmodel.OtherGamesViewModel
import match.MatchSummary
import game.model.LiveGameInfo
import playertype.OtherGameAction
import playertype.OtherGameStartType
import playertype.PlayerEventType
import playertype.RequestType

/**
 * 기타경기 UI를 처리하는 커스텀 뷰
 *
 * 기타경기 목록 표시, 선택, 갱신 등의 기능을 제공
 *
 * @param context 현재 컨텍스트
 * @param cdnAddress CDN 주소
 * @param mPlayerEventListener 플레이어 이벤트 리스너
 * @param otherGameViewStartType 기타경기 뷰 시작 타입
 * @param attrs 뷰 속성
 * @param defStyleAttr 기본 스타일 속성
 */
class OtherGameView(
    context : Context,
    private val cdnAddress: String = "",
    private val mPlayerEventListener: MatchViewBridge?,
    private val otherGameViewStartType: OtherGameStartType,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataCallback {

    private var eventCallback: ((action: OtherGameAction, data: Any?) -> Unit)? = null
    private var multiSelectCallback: ScrollThresholdListener? = null
    private var countdownTimer: RepeatEventTimer?  = null

    private val viewModel = OtherGamesViewModel().apply {
        multiSelectEnabled.value = otherGameViewStartType != OtherGameStartType.START_ONLY_OTHER_GAME
        // With a null list the adapter's own items are read. Before the adapter exists, an empty
        // list is published.
        setCheckedListHandler {  list ->
            adapter?.let {
                if (list == null) {
                    checkedItemsData.value = it.getCheckedItemList()
                } else {
                    checkedItemsData.value = it.getCheckedItemList(list)
                }
            } ?: run { checkedItemsData.value = ArrayList() }
        }
    }

    private val binding: ViewSpOtherGamesBinding
    private var adapter: OtherGamesAdapter? = null

    init {
        // Width is 404 dp when multi-select is allowed and 384 dp otherwise. The cardSecondary
        // click widens it to 404 dp on entering multi-select.
        layoutParams = FrameLayout.LayoutParams(
            DisplayUtils.dpToPx(
                context = context,
                dp = if (otherGameViewStartType != OtherGameStartType.START_ONLY_OTHER_GAME) 404 else 384
            ).toInt(),
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.END
        }

        binding = ViewSpOtherGamesBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).apply {
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            lifecycleOwner = context as AppCompatActivity
            setViewModel(this@OtherGameView.viewModel)
            cardPrimary.isClickable = false
            (gameList.layoutManager as? LinearLayoutManager)?.run {
                setOrientation(LinearLayoutManager.VERTICAL)
            }
            gameList.setHasFixedSize(true)
            // No item animator, so each submitList shows the rebuilt list without change
            // animations.
            gameList.itemAnimator = null
        }

        countdownTimer = RepeatEventTimer(20000)

        setupListeners()
    }

    override fun onData(data: Any?) {
        when (data) {
            is LiveGameInfo -> {
                Logger.d("JDH", "homeTeamName = ${data.homeTeamName}, awayTeamName = ${data.awayTeamName}")
                // In multi-select mode the incoming game toggles its check in a rebuilt list
                // instead of switching match. If matchData or adapter is null, nothing happens.
                if(viewModel.multiSelectEnabled.value == true) {
                    viewModel.matchData?.let { matchData ->
                        adapter?.let { adapter ->
                            val newList = viewModel.buildGameItems(matchData, adapter.getCurrentList())
                            checkCanPlayItem(newList, data.seq)
                            // The toggle is applied to newList before submitting, so the adapter
                            // and listUpdateListener receive the same updated items.
                            adapter.submitList(newList)
                            viewModel.listUpdateListener?.invoke(newList)
                        }
                    }
                } else {
                    // eventCallback을 통해 전파
                    eventCallback?.invoke(OtherGameAction.CHANGE_MATCH, data)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestMatchDataUpdate()
    }

    /**
     * 이벤트 콜백 설정
     * @param callback 이벤트 발생 시 호출될 콜백
     */
    fun setEventCallback(callback: ((action: OtherGameAction, data: Any?) -> Unit)? = null) {
        eventCallback = callback
    }

    /**
     * 자동 갱신 카운트다운 중지
     */
    fun stopCountdown() {
        cancelCountdown()
    }

    /**
     * 매치 데이터 강제 갱신
     */
    fun refresh() {
        requestMatchDataUpdate()
    }

    /**
     * countdownTimer is nulled, so a later restartCountdown cannot start it again.
     */
    fun release() {
        binding.loadingView.cancelAnimation()
        countdownTimer?.cancel()
        countdownTimer = null
        eventCallback = null
        unregisterMultiSelectCallback()
        binding.unbind()
    }

    /**
     * 경기 데이터 설정 및 UI 업데이트
     * 매치 데이터를 받아 목록을 만들고 선택된 경기를 표시
     * @param matchData 매치 요약 데이터
     * @param prevSelectedList 이전에 선택되었던 경기 목록
     */
    fun setMatchData(matchData: MatchSummary?, prevSelectedList: ArrayList<GameItem> = ArrayList()) {
        viewModel.setMatchData(matchData)
        // The adapter is created on the first call only and reused after that.
        adapter = adapter ?: OtherGamesAdapter(
            context,
            cdnAddress,
            mPlayerEventListener,
            this,
            viewModel
        ).also { binding.gameList.adapter = it }
        // 어댑터 목록이 비어 있으면 이전에 선택되었던 목록을 사용
        val mutableList = if(adapter!!.currentList.isEmpty()) {
            prevSelectedList.toMutableList()
        } else {
            adapter!!.currentList
        }

        viewModel.matchData?.let {
            adapter?.submitGameList(
                viewModel.buildGameItems(it, modList = mutableList)
            )
        }
    }

    /**
     * 이벤트 리스너 설정
     * 뷰에 필요한 모든 클릭 이벤트와 리스너 등록
     */
    private fun setupListeners() {
        // An empty listener still makes this view clickable, so taps on empty areas are consumed
        // here and do not reach views behind it.
        this.setOnClickListener {  }

        binding.loadingView.run {
            cancelAnimation()
            addAnimatorListener(
                AnimationClickableListener(binding.loadingView)
            )
        }
        // 로딩 뷰 클릭 시 데이터 갱신
        binding.loadingView.setOnClickListener {
            Logger.d("JDH", "otherGameTest : 경기 내용 업데이트 버튼")
            requestMatchDataUpdate()
        }

        // 닫기 버튼 클릭 시 이벤트 처리
        binding.logoImage.setOnClickListener {
            Logger.d("JDH", "닫기 버튼")
            eventCallback?.invoke(OtherGameAction.CLOSE, null)
        }

        // 동시 시청하기 버튼 클릭 시 멀티 선택 모드 활성화
        binding.cardSecondary.setOnClickListener {
            Logger.d("JDH", "동시 시청하기 버튼")
            registerMultiSelectCallback()

            // 멀티 선택 모드용 너비로 변경
            (this.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
                lp.width = DisplayUtils.dpToPx(context, 404).toInt()
                this.layoutParams = lp
            }

            viewModel.multiSelectEnabled.value = true
            viewModel.matchData?.let {
                adapter?.submitGameList(
                    viewModel.buildGameItems(it, modList = adapter!!.currentList)
                )
            }
        }

        // 시청 시작 버튼 클릭 시 선택된 경기 재생
        binding.cardPrimary.setOnClickListener {
            Logger.d("JDH", "선택모드 : 동시 시청하기 버튼")
            adapter?.let {
                eventCallback?.invoke(OtherGameAction.MULTI_PLAY, it.getCheckedItemList())
            }
        }

        // Only START_ONLY_OTHER_GAME waits for the cardSecondary click before attaching the scroll
        // listener.
        if (otherGameViewStartType != OtherGameStartType.START_ONLY_OTHER_GAME) {
            registerMultiSelectCallback()
        }
    }

    /**
     * 멀티 선택 모드를 위한 스크롤 콜백 등록
     * 스크롤 시 시작하기 버튼이 동적으로 사라지거나 나타나도록 처리
     */
    private fun registerMultiSelectCallback() {
        // Removing the previous listener first keeps repeated cardSecondary clicks from attaching
        // a second one.
        unregisterMultiSelectCallback()
        multiSelectCallback = object : ScrollThresholdListener() {
            override fun onScrolledPastThreshold() {
                // The offset is the button height plus its bottom margin, which moves it fully
                // below its resting place. For example, 48 px height plus 16 px margin gives 64
                // px.
                ObjectAnimator.ofFloat(binding.cardPrimary,"translationY",
                    (binding.cardPrimary.height + ((binding.cardPrimary.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
                ).start()
            }

            override fun onScrollIdle() {
                // 0f returns the button to its laid-out position.
                ObjectAnimator.ofFloat(binding.cardPrimary,"translationY",0f).start()
            }
        }.also { binding.gameList.addOnScrollListener(it) }
    }

    /**
     * 멀티 선택 모드를 위한 스크롤 콜백 해제
     */
    private fun unregisterMultiSelectCallback() {
        multiSelectCallback?.let {
            binding.gameList.removeOnScrollListener(it)
        }
        multiSelectCallback = null
    }

    /**
     * 데이터 갱신 요청
     * 자동 갱신 카운트다운을 재시작하고, 로딩 상태로 변경 후 데이터 요청
     */
    private fun requestMatchDataUpdate() {
        // In START_FROM_MULTIVIEW mode no countdown is started and no request is sent, so
        // refresh() and onAttachedToWindow do nothing there.
        if(otherGameViewStartType != OtherGameStartType.START_FROM_MULTIVIEW) {
            restartCountdown()
            binding.loadingView.playAnimation()
            mPlayerEventListener?.sendRequest(RequestType.MATCH_DATA_FOR_UPDATE, null)
        }
    }

    /**
     * 자동 갱신 카운드다운 재시작
     * 기존 카운트다운 취소 후 새로 시작하여 일정 시간 간격으로 데이터 갱신
     */
    private fun restartCountdown() {
        // Cancelling first makes the interval restart from this refresh rather than from the
        // previous one.
        cancelCountdown()
        countdownTimer?.start {
            mPlayerEventListener?.sendRequest(RequestType.MATCH_DATA_FOR_UPDATE, null)
        }
    }

    /**
     * 자동 갱신 카운트다운 취소
     * 현재 진행 중인 카운트다운 타이머 중지
     */
    private fun cancelCountdown() {
        countdownTimer?.cancel()
    }

    /**
     * 아이템의 재생 가능 여부 확인 후 선택 상태 변경
     * 진행 중이 아닌 경기와 중계 없는 경기는 선택할 수 없도록 처리
     * @param newList 새로 생성된 아이템 목록
     * @param seq 재생 가능 여부를 확인할 아이템 시퀀스 번호
     */
    private fun checkCanPlayItem(newList: ArrayList<GameItem>, seq : Int) {
        val item = newList.firstOrNull { it.gameInfo?.seq == seq  }
        item?.let { gameItem ->
            Logger.v("JDH","index = ${newList.indexOf(gameItem)}")
            if(gameItem.gameInfo?.gameStatus?.code == 2) {  // 경기 상태가 Playing 일때만 선택 가능
                val broadcast = gameItem.gameInfo?.broadcast
                if(!broadcast.isNullOrEmpty()) {
                    val preSelectList = viewModel.checkedItemsData.value
                    if(preSelectList is ArrayList<GameItem> && !gameItem.isChecked) {   // 이미 선택된 목록과 체크 여부를 확인해서 선택 개수 제한
                        // Limit applies only when checking a new item. With 5 or more already
                        // checked it returns without toggling. With 3 or 4 it warns but still
                        // checks, so the 4th and 5th items are allowed. Unchecking skips the
                        // limit.
                        if(preSelectList.size >= 5) {
                            mPlayerEventListener?.dispatchEvent(
                                PlayerEventType.SHOW_TOAST_MSG,
                                context.getString(StringRes.toast_msg_multiview_count_limit)
                            )
                            return
                        } else if(preSelectList.size >= 3) {
                            mPlayerEventListener?.dispatchEvent(
                                PlayerEventType.SHOW_TOAST_MSG,
                                context.getString(StringRes.toast_msg_multiview_count_warn)
                            )
                        }
                    }
                    gameItem.isChecked = !gameItem.isChecked
                } else {
                    // toast 처리
                    mPlayerEventListener?.dispatchEvent(
                        PlayerEventType.SHOW_TOAST_MSG,
                        context.getString(StringRes.toast_msg_multiview_cant_play_without_broadcast)
                    )
                }
            } else {
                // toast 처리
                mPlayerEventListener?.dispatchEvent(
                    PlayerEventType.SHOW_TOAST_MSG,
                    context.getString(StringRes.toast_msg_multiview_only_can_play_playing_game)
                )
            }
        }
    }

    /**
     * 애니메이션 클릭 가능 상태 관리 리스너
     * 애니메이션 진행 중 클릭 이벤트를 방지하기 위해 사용
     * @param view Lottie 애니메이션 뷰
     */
    class AnimationClickableListener(
        private val view: LottieAnimationView
    ) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            view.isClickable = true
        }

        override fun onAnimationStart(animation: Animator) {
            view.isClickable = false
        }

        /**
         * Cancel also restores clickability, so a cancelled animation never leaves the view
         * unclickable.
         */
        override fun onAnimationCancel(animation: Animator) {
            view.isClickable = true
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
