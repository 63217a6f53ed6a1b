/*
 * Drives the player's on-screen controls (live or VOD, chosen from an XML attribute) by wiring
 * buttons, the seek bar and touch gestures to operations inherited from SpBaseControllerView. User
 * input flows through the private handlers into seekTo, setControllerVisible or
 * mPlayerEventListener.dispatchEvent. Player state flows back through onEventStateChanged into
 * spControllerViewModel LiveData, which the data-bound layout renders. The seeking flag gates the
 * periodic updateProgress, so the thumb is not moved while a drag or scroll seek is in progress.
 * release must run last: it stops the timer, removes observers and unbinds the layout.
 */
package kr.co.solrolio.spplayer.view.contoller

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.player.binding.ViewSpPlayerLiveControllerBinding
import game.model.LiveGameInfo
import kr.co.solrolio.spplayer.view.widget.DoubleTapDimmedView
import com.fensatra.gartevex.R
import playerdata.GameItem
import playerdata.PlayerSettingData
import app.widget.RepeatEventTimer
import playertype.ControllerStateType
import playertype.ControllerType
import playertype.GestureType
import playertype.OtherGameAction
import playertype.OtherGameStartType
import playertype.PlayerEventType
import playertype.SettingItemType
import app.device.util.Logger
import app.device.util.PreferenceUtils
import app.device.util.TimeFormatter

/**
 * Acts as its own seek bar listener, so onProgressChanged and the tracking callbacks below receive
 * drags on binding.playerSeekBar.
 */
class SpControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SpBaseControllerView(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned once in init after the styled attributes are read. release unbinds it, so nothing
     * should touch it afterwards.
     */
    private val binding: ViewSpPlayerLiveControllerBinding

    /**
     * Progress at the first user-driven change of a drag, used for the VOD delta label. 0 means
     * unset, and onStopTrackingTouch resets it to 0. A drag that begins at exactly 0 is therefore
     * recorded at its next nonzero progress.
     */
    private var seekStartProgress: Int = 0

    /**
     * Repeats updateProgress while the controller is shown. It is started on CONTROLLER_SHOW and
     * cancelled on hide, on drag start and in release.
     */
    private var progressUpdateTimer: RepeatEventTimer? = null

    // 타구장 경기 / 동시시청 화면에서 선택된 항목 처리
    private val otherGameCallback: (OtherGameAction, Any?) -> Unit

    init {

        // Attributes exist only when inflated from XML. A view built in code keeps the base
        // class's mControllerType and never sets liveType here.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpPlayerControllerTypeAttrs, defStyleAttr, 0)
            // LIVE/VOD 타입 설정
            val type = when (typedArray.getInt(R.styleable.SpPlayerControllerTypeAttrs_spControllerType, 0)) {
                // Value 0, which is also the default when the attribute is absent, selects LIVE
                // and marks the view model as live before the binding exists.
                0 -> ControllerType.LIVE.also { spControllerViewModel.liveType().value = true }
                else -> ControllerType.VOD
            }
            mControllerType = type
            typedArray.recycle()
        }

        // Inflated without attaching; the root is added to this view later by addFullView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_sp_player_live_controller, this, false)

        binding.viewModel = spControllerViewModel
        // The view must be created with an AppCompatActivity context, because this cast throws
        // otherwise. The same owner is used for the seekEnabled observer below.
        binding.lifecycleOwner = context as AppCompatActivity

        binding.playerSeekBar.setPadding(0, 0, 0, 0)

        resetPauseFlags()
        resetSeekBar()

        binding.playerSeekBar.setSeekBarChangeListener(this)

        // Built with a period of 100 but not started; startProgressUpdateTimer starts it.
        progressUpdateTimer = RepeatEventTimer(100L)

        // Each seekEnabled change re-derives three things: the thumb visibility, whether the bar
        // is locked (from getIsSeekAble), and the touch gestures for the current orientation. A
        // null landscapeMode counts as portrait.
        spControllerViewModel.seekEnabled().observe(context as LifecycleOwner) {
            binding.playerSeekBar.setThumbShown(it)
            binding.playerSeekBar.setLocked(!getIsSeekAble())
            setTouchGesture(spControllerViewModel.landscapeMode().value == true, getIsSeekAble())
        }

        addFullView(binding.root)
        addDoubleTapView(DoubleTapDimmedView(context))

        bindClickListeners()

        // Created last and shared by the other-game and simultaneous-view buttons. Every selection
        // made in that panel comes back through handleUiEvent.
        otherGameCallback = { type, data -> handleUiEvent(context, type, data) }
    }

    /**
     * Every listener forwards to a private handler; none of the handlers uses the clicked view.
     */
    private fun bindClickListeners() {
        // 이전 버튼 클릭
        binding.btnPrevious.setOnClickListener { onPreviousClick(it) }
        // 오디오모드 버튼 클릭
        binding.btnAudiomode.setOnClickListener { onAudioModeClick(it) }
        // 잠금 버튼 클릭
        binding.btnLock.setOnClickListener { onLockClick(it) }
        // 잠금 해제 버튼 클릭
        binding.btnUnlock.setOnClickListener { onUnlockClick(it) }
        // 오디오 툴팁 닫기 버튼 클릭
        binding.btnTooltipClose.setOnClickListener { onAudioTooltipDismissClick(it) }
        // 더보기 버튼 클릭
        binding.btnSetting.setOnClickListener { onMoreClick(it) }
        // 회전 버튼 클릭
        binding.btnRotation.setOnClickListener { onRotateClick(it) }
        // 재생/일시정지 버튼 클릭
        binding.btnPlayPause.setOnClickListener { onPlayButtonClick(it) }
        // 10초 이전 버튼 클릭
        binding.btnRew.setOnClickListener { onRewind10sClick(it) }
        // 10초 이후 버튼 클릭
        binding.btnFf.setOnClickListener { onForward10sClick(it) }
        // 타구장 경기 버튼 클릭
        binding.btnOtherGame.setOnClickListener { onOtherGameClick(it) }
        // 동시시청 버튼 클릭
        binding.btnSimultaneousView.setOnClickListener { onSimultaneousViewClick(it) }
        // 응원톡 버튼 클릭
        binding.btnVelviTro.setOnClickListener { onVelviTroClick(it) }
        // 라이브 태그 버튼 클릭
        binding.btnLiveTag.setOnClickListener { onLiveTagClick(it) }
    }

    /**
     * Flips landscapeMode. If the LiveData has never been set (null), the click does nothing.
     */
    private fun onRotateClick(view: View) { //회전 버튼
        Logger.d("XYZ", "회전 버튼")
        val isLandscape = spControllerViewModel.landscapeMode().value
        if (isLandscape != null) {
            setLandscapeMode(!isLandscape)
        }
    }

    /**
     * A paused value of true resumes, passing true only when seekEnabled is explicitly false. Any
     * other paused value, including null, pauses.
     */
    private fun onPlayButtonClick(view: View) { //재생 버튼
        if (spControllerViewModel.paused().value == true) {
            Logger.d("XYZ", "재생 버튼")
            resume(spControllerViewModel.seekEnabled().value == false)
        } else {
            Logger.d("XYZ", "일시정지 버튼")
            pause(true)
        }
    }

    /**
     * The controller is shown even when the guard below returns. The target starts from duration
     * at the live edge, or from the current position otherwise, and is clamped to 0. Example:
     * position 4000 gives -6000, which becomes 0; live edge with duration 600000 gives 590000.
     */
    private fun onRewind10sClick(view: View) { //- 10초 버튼
        Logger.d("XYZ", "10초이전 seek 버튼")
        setControllerVisible(true)
        val currentPosition = currentPosition
        if (currentPosition <= 0) {
            return
        }
        var seekPosition = (if (spControllerViewModel.isLiveEdge()) duration else this.currentPosition) - 10000
        if (seekPosition <= 0) {
            seekPosition = 0
        }
        seekTo(seekPosition, true)
    }

    /**
     * Works only in time-machine mode and not at the end. Once the player is ready, the target is
     * capped at duration - 1000. Before that, any target within 15000 of the end becomes -1.
     * Example with duration 600000 and position 580000: the target is 590000 when ready, and -1
     * when not.
     */
    private fun onForward10sClick(view: View) { //+ 10초 버튼
        Logger.d("XYZ", "10초이후 seek 버튼")
        setControllerVisible(true)
        if (!isTimeMachineMode()) {
            return
        }

        if (currentPosition >= duration) {
            return
        }
        val isReady = if (mPlayerEventListener != null) mPlayerEventListener!!.isReady() else false
        var seekPosition = currentPosition + 10000
        if (isReady) {
            if (seekPosition >= duration) {
                seekPosition = duration - 1000L
            }
        } else {
            if (seekPosition >= duration - 15000) {
                seekPosition = -1L
            }
        }
        seekTo(seekPosition, true)
    }

    /**
     * Differs from the simultaneous-view button only in the start type passed to showOtherGame.
     */
    private fun onOtherGameClick(view: View) { // 타구장 경기 버튼
        Logger.d("XYZ", "타구장 경기 버튼")
        setControllerVisible(false)
        showOtherGame(otherGameCallback, otherGameViewStartType = OtherGameStartType.START_ONLY_OTHER_GAME)
    }

    private fun onSimultaneousViewClick(view: View) { // 동시시청 버튼
        Logger.d("XYZ", "동시시청 버튼")

        setControllerVisible(false)
        showOtherGame(otherGameCallback, otherGameViewStartType = OtherGameStartType.START_WITH_MULTISELECT)
    }

    /**
     * Hides the controller, then asks the listener to show cheer talk. Nothing is dispatched when
     * there is no listener.
     */
    private fun onVelviTroClick(view: View) { // 응원톡 버튼
        Logger.d("XYZ", "응원톡 버튼")
        setControllerVisible(false)
        mPlayerEventListener?.dispatchEvent(PlayerEventType.SHOW_CHEER_TALK, null)
    }

    /**
     * Outside time-machine mode the tap is ignored. Inside it, -1 goes to seekTo, the same value
     * the +10 s and drag-end paths send near the live end.
     */
    private fun onLiveTagClick(view: View) { // 라이브 태그 버튼
        Logger.d("XYZ", "라이브 태그 버튼")
        if (isTimeMachineMode()) {
            seekTo(-1, true)
        }
    }

    /**
     * Only leaves landscape mode; it does not dispatch any event.
     */
    private fun onPreviousClick(view: View) {   // 이전 버튼
        Logger.d("XYZ", "이전 버튼")
        setLandscapeMode(false)
    }

    /**
     * When isPlayerPlaying() is true this turns audio mode off; otherwise it turns it on. Turning it
     * on cancels the hide timer first, so the controller stays shown.
     */
    private fun onAudioModeClick(view: View) { //오디오모드 버튼
        Logger.d("XYZ", "오디오모드 버튼")
        if (isPlayerPlaying()) {
            setAudioMode(false)
            setControllerVisible(true)
        } else {
            // The toast is informational only; audio mode is still switched on below.
            if (isTimeMachineMode()) {
                mPlayerEventListener?.dispatchEvent(PlayerEventType.SHOW_TOAST_MSG, context.getString(R.string.toast_msg_time_machine_end_and_change_audiomode))
            }

            val hideTimer = mControllerHideRepeatEventTimer
            if (hideTimer != null) {
                hideTimer.cancel()
            }
            setAudioMode(true)
            setControllerVisible(true)
        }
    }

    private fun onLockClick(view: View) { //잠금 버튼
        Logger.d("XYZ", "잠금 버튼")
        setLocked(true)
    }

    private fun onUnlockClick(view: View) { //잠금 해제 버튼
        Logger.d("XYZ", "잠금 해제 버튼")
        setLocked(false)
    }

    private fun onAudioTooltipDismissClick(view: View) { //오디오 툴팁 제거
        Logger.d("XYZ", "오디오 툴팁 제거")
        // The flag is persisted under this fixed key before the tooltip is hidden.
        PreferenceUtils.putFlag(context, "sp_player_audio_mode_tutorial", true)
        setAudioModeToolTip(false)
    }

    /**
     * The controller is hidden before the setting menu opens. Choices come back through
     * onSettingItemSelected.
     */
    private fun onMoreClick(view: View) { //더보기 버튼
        Logger.d("XYZ", "더보기 버튼")
        setControllerVisible(false)
        showSettingMenu { settingItemType, playerSettingData -> onSettingItemSelected(settingItemType, playerSettingData) }
    }

    /**
     * The latest data is stored even for NONE. NONE closes the menu with that data; any other type
     * is applied via applySettingItem.
     */
    private fun onSettingItemSelected(settingItemType: SettingItemType, data: PlayerSettingData?) {

        mPlayerSettingData = data
        if (settingItemType == SettingItemType.NONE) {
            hideSettingMenu(data)
            return
        }
        applySettingItem(settingItemType)
    }


    /**
     * The other-game panel is hidden first for every action, including actions that are ignored or
     * rejected below.
     */
    private fun handleUiEvent(context: Context, type: OtherGameAction, data: Any?) {
        hideOtherGame()
        when (type) {
            OtherGameAction.CHANGE_MATCH -> {
                // Data that is not a LiveGameInfo ends the handling silently.
                val gameInfo = data as? LiveGameInfo ?: return
                Logger.i("XYZ", "타구장 경기 선택 : seq = " + gameInfo.seq + " / " + gameInfo.name)

                // 선택한 경기가 현재 경기와 다른 경우만 경기 변경
                val currentMatch = matchData
                // If no current match is known (matchData is null), the selection is dropped.
                if (currentMatch != null && currentMatch.seq != gameInfo.seq) {
                    mPlayerEventListener?.dispatchEvent(PlayerEventType.CHANGE_MATCH, gameInfo)
                }
            }
            OtherGameAction.MULTI_PLAY -> {
                //해당 타입은 안드로이드 O 버전 이상부터만 지원한다.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    mPlayerEventListener?.dispatchEvent(PlayerEventType.SHOW_TOAST_MSG, context.getString(R.string.toast_msg_multiview_can_watch_android_version_o))
                    return
                }
                // The current player is released before the list is checked. This holds whatever
                // data holds.
                releasePlayer()

                // 동시시청
                @Suppress("UNCHECKED_CAST")
                val list = data as? ArrayList<GameItem>
                if (list != null) {
                    showMultiView(list)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Installed by onSeekCommitted. It shows the controller again, hides the overlay and clears
     * itself, so it runs once per commit.
     */
    private fun onDoubleTapAnimationEnd() {
        setControllerVisible(true)
        mDoubleTapDimmedView?.visibility = View.GONE
        mDoubleTapDimmedView?.setAnimationEndCallback(null)
    }

    /**
     * Removes this activity's observers from every LiveData, including the seekEnabled observer
     * added in init. If the context is not an AppCompatActivity, nothing is removed.
     */
    private fun removeViewModelObservers() {
        val lifecycleOwner = (context as? AppCompatActivity) ?: return
        spControllerViewModel.controllerShown().removeObservers(lifecycleOwner)
        spControllerViewModel.otherGameButtonVisible().removeObservers(lifecycleOwner)
        spControllerViewModel.velviTroButtonVisible().removeObservers(lifecycleOwner)
        spControllerViewModel.multiViewButtonVisible().removeObservers(lifecycleOwner)
        spControllerViewModel.paused().removeObservers(lifecycleOwner)
        spControllerViewModel.landscapeMode().removeObservers(lifecycleOwner)
        spControllerViewModel.audioMode().removeObservers(lifecycleOwner)
        spControllerViewModel.locked().removeObservers(lifecycleOwner)
        spControllerViewModel.audioModeToolTipShown().removeObservers(lifecycleOwner)
        spControllerViewModel.contentsTitle().removeObservers(lifecycleOwner)
        spControllerViewModel.velviTroShown().removeObservers(lifecycleOwner)
        spControllerViewModel.seekEnabled().removeObservers(lifecycleOwner)
        spControllerViewModel.liveType().removeObservers(lifecycleOwner)
        spControllerViewModel.seeking().removeObservers(lifecycleOwner)
        spControllerViewModel.seekTimeVisible().removeObservers(lifecycleOwner)
        spControllerViewModel.seekTimeText().removeObservers(lifecycleOwner)
        spControllerViewModel.seekDeltaText().removeObservers(lifecycleOwner)
        spControllerViewModel.seekFromUser().removeObservers(lifecycleOwner)
        spControllerViewModel.remainingTimeText().removeObservers(lifecycleOwner)
        spControllerViewModel.volumeIndicatorVisible().removeObservers(lifecycleOwner)
        spControllerViewModel.brightnessIndicatorVisible().removeObservers(lifecycleOwner)
    }

    /**
     * Cancelling first keeps a single repeating run when CONTROLLER_SHOW arrives repeatedly.
     */
    private fun startProgressUpdateTimer() {
        progressUpdateTimer
            ?.cancel()

        progressUpdateTimer?.start {
            updateProgress()
        }
    }

    /**
     * Skipped while seeking so the timer does not move the thumb under the user's finger or
     * scroll.
     */
    private fun updateProgress() {
        if (spControllerViewModel.seeking().value == true) {
            return
        }

        val duration = duration
        val position = currentPosition
        val isReady =
            if (mPlayerEventListener != null) mPlayerEventListener!!.isReady() else false
        when (mControllerType) {
            // A LIVE stream with seeking enabled stays at the live edge once there. Otherwise it
            // reaches the edge when within 15000 of duration and the player is not ready. Example:
            // duration 600000, position 590000, not ready gives a gap of 10000, so the edge is
            // set. LIVE without seeking is always at the edge, and VOD never is.
            ControllerType.LIVE -> if (spControllerViewModel.seekEnabled().value == true) {
                if (spControllerViewModel.isLiveEdge()) {
                    spControllerViewModel.setLiveEdge(true)
                } else {
                    spControllerViewModel.setLiveEdge(duration - position <= 15000L && !isReady)
                }
            } else {
                spControllerViewModel.setLiveEdge(true)
            }
            ControllerType.VOD -> spControllerViewModel.setLiveEdge(false)
        }

        // Outside time-machine mode the thumb is pinned at max and the remaining time is 0.
        // Example: duration 600000 and position 450000 give progress 450000 and a remaining time
        // of 150000.
        val max = duration.toInt()
        binding.playerSeekBar.setMax(max)
        val progress = if (isTimeMachineMode(true)) position.toInt() else max
        binding.playerSeekBar.setProgress(progress)
        val leftTime = duration - if (isTimeMachineMode(true)) position.toInt() else max
        spControllerViewModel.remainingTimeText().setValue((TimeFormatter.formatRemainingTime(leftTime)))
    }

    private fun cancelProgressUpdateTimer() {
        progressUpdateTimer?.cancel()
    }

    /**
     * Does nothing when the menu is not visible.
     */
    fun dismissSettingMenu() {
        if (isSettingMenuVisible) {
            hideSettingMenu(isRemoveOperation = true)
        }
    }

    override fun onEventStateChanged(stateType: ControllerStateType, data: Any?) {
        // The base class handles the state first; this override only updates view-model values and
        // visibility.
        super.onEventStateChanged(stateType, data)

        Logger.d("XYZ", "플레이어 상태 : stateType = $stateType")

        when (stateType) {
            // Each button's visibility comes from isButtonEnabled applied to its view tag. A
            // missing or non-String tag is passed as "".
            ControllerStateType.UPDATE_CONTROLLER -> {
                //타구장경기 버튼 노출여부
                spControllerViewModel.otherGameButtonVisible().value = isButtonEnabled(binding.btnOtherGame.getTag() as? String ?: "")
                Logger.d(
                    "XYZ",
                    "타구장 버튼 노출 여부 : isShowOtherGame = " + spControllerViewModel.otherGameButtonVisible().value
                )
                //응원톡 버튼 노출여부
                spControllerViewModel.velviTroButtonVisible().value = isButtonEnabled(binding.btnVelviTro.getTag() as? String ?: "")
                Logger.d(
                    "XYZ",
                    "응원톡 버튼 노출 여부 : isShowTalkBtn = " + spControllerViewModel.velviTroButtonVisible().value
                )
                //동시시청 버튼 노출여부
                spControllerViewModel.multiViewButtonVisible().value = isButtonEnabled(binding.btnSimultaneousView.getTag() as? String ?: "")
                Logger.d(
                    "XYZ",
                    "동시시청 버튼 노출 여부 : isShowMultiView = " + spControllerViewModel.multiViewButtonVisible().value
                )

                spControllerViewModel.volumeIndicatorVisible().value = false
                spControllerViewModel.brightnessIndicatorVisible().value = false
                spControllerViewModel.contentsTitle().value = contentsTitle
                // paused is recomputed from isPlayingNow() rather than kept from earlier
                // PAUSE/RESUME events.
                spControllerViewModel.paused().value = (!isPlayingNow())
            }
            ControllerStateType.LANDSCAPE_MODE -> setControllerVisible(false)
            // Portrait hides the controller only when isPlayerPlaying() is false.
            ControllerStateType.PORTRAIT_MODE -> if (!isPlayerPlaying()) {
                setControllerVisible(false)
            }
            ControllerStateType.PAUSE -> spControllerViewModel.paused().value = (true)
            ControllerStateType.RESUME -> spControllerViewModel.paused().value = (false)
            // Both lock and unlock show the controller so that the new lock state is visible.
            ControllerStateType.LOCK -> setControllerVisible(true)
            ControllerStateType.UNLOCK -> setControllerVisible(true)
            // The progress timer runs only while the controller is shown, and only when
            // seekEnabled is exactly true.
            ControllerStateType.CONTROLLER_SHOW -> {
                spControllerViewModel.controllerShown().value = (true)
                if (spControllerViewModel.seekEnabled().value == true) {
                    startProgressUpdateTimer()
                }
            }
            ControllerStateType.CONTROLLER_HIDE -> {
                spControllerViewModel.volumeIndicatorVisible().value = false
                spControllerViewModel.brightnessIndicatorVisible().value = false
                spControllerViewModel.controllerShown().value = false
                if (spControllerViewModel.seekEnabled().value == true) {
                    cancelProgressUpdateTimer()
                }
            }
            // The data is expected to be a Long position. -1, or a thumb already at max, clears
            // the text. Otherwise the remaining time is duration - position, for example 600000 -
            // 540000 = 60000. Non-Long data with the thumb below max leaves the text unchanged.
            ControllerStateType.LIVE_SEEK -> {
                val position = data as? Long
                if (position != -1L && binding.playerSeekBar.getProgress() != binding.playerSeekBar.getMax()) {
                    if (position != null) {
                        spControllerViewModel.remainingTimeText().setValue(TimeFormatter.formatRemainingTime(duration.toInt() - position))
                    }
                } else {
                    spControllerViewModel.remainingTimeText().setValue("")
                }
            }
            ControllerStateType.SHOW_CHEER_TALK -> spControllerViewModel.velviTroShown().value = (true)
            ControllerStateType.HIDE_CHEER_TALK -> spControllerViewModel.velviTroShown().value = (false)
            else -> {
            }
        }
    }

    /**
     * seekTime is in seconds, as the comparison with duration / 1000 and the * 1000 in
     * onScrollSeekEnd show. LIVE shows a non-positive offset from the end. Example: duration
     * 600000 is 600 s, so seekTime 570 shows -30, and anything past 600 shows 0. VOD shows the
     * absolute time.
     */
    override fun onScrollSeek(seekTime: Int, lastSeekTime: Int) {
        super.onScrollSeek(seekTime, lastSeekTime)
        Logger.d("XYZ", "onSeekingStart : $seekTime")
        cancelHideTimer()

        setControllerVisible(true)

        spControllerViewModel.seeking().value = true
        if (mControllerType == ControllerType.LIVE) {
            val duration = duration.toInt()
            spControllerViewModel.seekTimeVisible().value = false
            if (seekTime > duration / 1000) {
                spControllerViewModel.seekTimeText().setValue((TimeFormatter.formatSignedTime(0)))
            } else {
                spControllerViewModel.seekTimeText().setValue((TimeFormatter.formatSignedTime((seekTime - duration / 1000).toLong())))
            }
        } else {
            spControllerViewModel.seekTimeVisible().value = true
            // shr 0 leaves the value unchanged.
            spControllerViewModel.seekTimeText().setValue(TimeFormatter.formatShortTime((seekTime shr 0).toLong()))
        }

        // The delta is wrapped with a sign only when nonzero; 0 stays bare. Example: 5 becomes
        // "(+" + formatted + ")".
        var lastSeekTimeString = TimeFormatter.formatShortTime((lastSeekTime shr 0).toLong())
        if (lastSeekTime >= 1) {
            lastSeekTimeString = "(+$lastSeekTimeString)"
        } else if (lastSeekTime <= -1) {
            lastSeekTimeString = "(-$lastSeekTimeString)"
        }

        spControllerViewModel.seekDeltaText().value = lastSeekTimeString
    }

    /**
     * Clears every seek and gesture indicator. Only a non-negative seekTime seeks, for example 570
     * to 570000.
     */
    override fun onScrollSeekEnd(seekTime: Int) {
        super.onScrollSeekEnd(seekTime)

        // 스크롤 seek가 종료되어 seek 진행 상태 표시를 종료한다.
        spControllerViewModel.seeking().value = (false)
        spControllerViewModel.seekTimeVisible().value = (false)
        spControllerViewModel.volumeIndicatorVisible().value = (false)
        spControllerViewModel.brightnessIndicatorVisible().value = (false)

        if (seekTime >= 0) {
            seekTo((seekTime * 1000).toLong(), true)
        }
    }

    /**
     * Also called by the gesture overload below to draw the indicator. Its maximum comes from
     * mMaxVolume.
     */
    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        Logger.d("XYZ", "onVolume : $volume")
        cancelHideTimer()
        if (!isPlayerPlaying()) {
            setControllerVisible(true)
        }
        spControllerViewModel.volumeIndicatorVisible().value = (true)
        spControllerViewModel.brightnessIndicatorVisible().value = (false)
        binding.playerGestureVolumeIndicator.setMaxLevel(mMaxVolume.toFloat())
        binding.playerGestureVolumeIndicator.setLevel(volume)
    }

    /**
     * Double taps are ignored while isPlayerPlaying() is true. Right taps need time-machine mode.
     * The label is count × 10, so 3 taps show "30".
     */
    override fun onDoubleTapSeek(type: GestureType, count: Int) {
        if (isPlayerPlaying()) {
            return
        }
        Logger.d("XYZ", "type = $type, count = $count")
        // The overlay orientation is set before the branch, so it is applied even when a right tap
        // is rejected.
        mDoubleTapDimmedView?.setOrientation(false)
        when (type) {
            GestureType.DOUBLE_TAP_LEFT -> {
                setControllerVisible(false)

                mDoubleTapDimmedView?.visibility = View.VISIBLE
                mDoubleTapDimmedView?.setIsRightOrLeft(false)
                mDoubleTapDimmedView?.setDoubleTapTime((count * 10).toString())
            }
            GestureType.DOUBLE_TAP_RIGHT -> {
                if (!isTimeMachineMode()) return

                setControllerVisible(false)

                mDoubleTapDimmedView?.visibility = View.VISIBLE
                mDoubleTapDimmedView?.setIsRightOrLeft(true)
                mDoubleTapDimmedView?.setDoubleTapTime((count * 10).toString())
            }
            else -> {
            }
        }
    }

    /**
     * Each tap closes, in order, the setting menu and then the other-game panel, and stops there.
     * Otherwise it toggles the controller. A null controllerShown counts as shown, so the tap
     * hides it.
     */
    override fun onSingleTap() {
        super.onSingleTap()
        if (isSettingMenuVisible) {
            hideSettingMenu(isRemoveOperation = true)
            return

        }
        if (isOtherGameVisible) {
            hideOtherGame()
            return

        }
        if (isPlayerPlaying()) return

        setControllerVisible(spControllerViewModel.controllerShown().value == false)
    }

    /**
     * count is the signed number of committed taps, and each tap is worth 10 s. Positive counts
     * need time-machine mode.
     */
    override fun onSeekCommitted(count: Int) {
        if (isPlayerPlaying()) return
        if (count > 0 && !isTimeMachineMode()) return

        // The callback is installed before the count == 0 return, so even a zero commit restores
        // the controller when the animation ends.
        mDoubleTapDimmedView?.setAnimationEndCallback { onDoubleTapAnimationEnd() }

        if (count == 0) {
            return
        } else if (count > 0) {
            // +를 하는데 시크바 진행이 끝에 도달
            if (currentPosition >= duration) return
        } else {
            // 최소값(0)에서 추가로 원할경우
            if (currentPosition <= 0) return
        }
        val isReady = mPlayerEventListener?.isReady() ?: false
        // The base is duration at the live edge, otherwise the current position. Example: count -3
        // at position 20000 gives -10000, which is clamped to 0. Count 2 at position 570000 with
        // duration 600000 gives 590000, which becomes -1 when not ready because 590000 >= 585000.
        var goal = ((if (spControllerViewModel.isLiveEdge()) duration else currentPosition) + (count * 10 * 1000).toLong())
        if (count > 0) {
            if (isReady) {
                if (goal >= duration) {
                    goal = duration - 1000L
                }
            } else {
                if (goal >= duration - 15000) {
                    goal = -1L
                }
            }
        } else {
            if (goal <= 0) {
                goal = 0
            }
        }
        seekTo(goal, true)
    }

    override fun onBrightnessChanged(type: GestureType, brightnessValue: Float) {
        when (type) {
            // TOUCH_UP or NONE ends the gesture: both indicators are hidden, and the controller is
            // hidden when isPlayerPlaying() is false.
            GestureType.TOUCH_UP, GestureType.NONE -> {
                spControllerViewModel.volumeIndicatorVisible().value = (false)
                spControllerViewModel.brightnessIndicatorVisible().value = (false)
                if (!isPlayerPlaying()) {
                    setControllerVisible(false)
                }
            }
            else -> {
                // The first gesture move closes an open menu or panel and is consumed without
                // changing brightness.
                if (isSettingMenuVisible) {
                    hideSettingMenu()
                    return

                }
                if (isOtherGameVisible) {
                    hideOtherGame()
                    return

                }
                if (isFullScreen) {
                    return
                }
                super.onBrightnessChanged(type, brightnessValue)

                cancelHideTimer()
                if (!isPlayerPlaying()) {
                    setControllerVisible(true)
                }
                spControllerViewModel.volumeIndicatorVisible().value = (false)
                spControllerViewModel.brightnessIndicatorVisible().value = (true)

                binding.playerGestureBrightnessIndicator.setMaxLevel(9f)
                // Maps brightness onto a 0-9 scale: 0.1 becomes 0 and 1.0 becomes 9.
                binding.playerGestureBrightnessIndicator.setLevel((brightnessValue - 0.1f) * 10)
            }
        }
    }

    /**
     * Follows the same order as onBrightnessChanged, then draws the indicator through
     * onVolumeChanged(Float).
     */
    override fun onVolumeChanged(type: GestureType, volumeValue: Float) {
        when (type) {
            GestureType.TOUCH_UP, GestureType.NONE -> {
                spControllerViewModel.volumeIndicatorVisible().value = (false)
                spControllerViewModel.brightnessIndicatorVisible().value = (false)
                if (!isPlayerPlaying()) {
                    setControllerVisible(false)
                }
            }
            else -> {
                if (isSettingMenuVisible) {
                    hideSettingMenu()
                    return

                }
                if (isOtherGameVisible) {
                    hideOtherGame()
                    return

                }
                if (isFullScreen) {
                    return
                }
                super.onVolumeChanged(type, volumeValue)
                onVolumeChanged(volumeValue)
            }
        }
    }

    /**
     * Public entry point for showing or hiding the controller.
     */
    fun setControllerShown(requestShow: Boolean) {
        setControllerVisible(requestShow)
    }

    /**
     * Clears both pause reasons; init calls it before any playback.
     */
    fun resetPauseFlags() {
        setPauseByAutoPlayOffStatus(false)
        setPauseByUserStatus(false)
    }

    /**
     * Pins the thumb at the end, with max 100 and progress 100, and marks the live edge until
     * updateProgress sets real values.
     */
    fun resetSeekBar() {
        spControllerViewModel.remainingTimeText().setValue("")
        spControllerViewModel.setLiveEdge(true)
        binding.playerSeekBar.setMax(100)
        binding.playerSeekBar.setProgress(100)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only an explicit false blocks the update; a null seekEnabled lets it through.
        // seekFromUser is recorded for programmatic changes too.
        if (spControllerViewModel.seekEnabled().value == false) return
        // 스크롤에 의해 progress가 변경된 것인지 여부
        spControllerViewModel.seekFromUser().setValue(fromUser)
        if (fromUser) {
            if (seekStartProgress == 0) {
                seekStartProgress = progress
            }

            //LIVE라면
            if (mControllerType == ControllerType.LIVE) {
                val duration = duration.toInt()
                // LIVE shows the time left to the end, for example duration 600000 and progress
                // 540000 give 60000.
                spControllerViewModel.seekTimeText().setValue((TimeFormatter.formatRemainingTime((duration - progress).toLong())))
            } else {
                // Integer division truncates: 45999 becomes 45 before formatting.
                spControllerViewModel.seekTimeText().setValue((TimeFormatter.formatShortTime(progress / 1000.toLong())))

                var curTime = (TimeFormatter.formatShortTime(((progress - seekStartProgress) / 1000.toLong())))
                // The delta is truncated to whole seconds, so moves under 1000 from the start stay
                // bare. Example: start 30000, progress 45500 gives 15, shown with a "+" sign.
                if ((progress - seekStartProgress) / 1000 >= 1) {
                    curTime = "(+$curTime)"
                } else if ((progress - seekStartProgress) / 1000 <= -1) {
                    curTime = "(-$curTime)"
                }
                spControllerViewModel.seekDeltaText().setValue(curTime)
            }
        }
    }

    /**
     * Stops the timer and sets seeking so that updateProgress cannot fight the drag. The seek time
     * label is shown only for VOD.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (spControllerViewModel.seekEnabled().value == false) return

        mPlayerEventListener?.dispatchEvent(PlayerEventType.START_TRACKING, null)
        // 스크롤을 시작하였으니 진행 상태 갱신 타이머를 해제한다
        cancelProgressUpdateTimer()

        spControllerViewModel.seeking().value = (true)

        //       VOD라면 seekTime 보여주기
        spControllerViewModel.seekTimeVisible().value = (mControllerType != ControllerType.LIVE)
        // The hide timer is cancelled only when seekEnabled is exactly true; null skips this step.
        if (spControllerViewModel.seekEnabled().value == true) {
            mControllerHideRepeatEventTimer?.cancel()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (spControllerViewModel.seekEnabled().value == false) return

        mPlayerEventListener?.dispatchEvent(PlayerEventType.STOP_TRACKING, null)

        // Reset so the next drag records its own start point.
        seekStartProgress = 0

        spControllerViewModel.seeking().value = (false)
        spControllerViewModel.seekTimeVisible().value = (false)

        if (spControllerViewModel.seekEnabled().value == true) {
            setControllerVisible(true)

            // A LIVE drag released within 15000 of max while the player is not ready sends -1. Any
            // other release seeks to the thumb position. Example: max 600000 and progress 590000
            // send -1. Either way, paused is then set to false.
            if ((
                    if (mPlayerEventListener != null)
                        mPlayerEventListener!!.isReady()
                    else
                        false
                    ).not()
                &&
                mControllerType == ControllerType.LIVE &&
                binding.playerSeekBar.getProgress() >= binding.playerSeekBar.getMax() - 15000
            ) {
                seekTo(-1L, true)
            } else {
                seekTo(binding.playerSeekBar.progress.toLong(), true)
            }
            spControllerViewModel.paused().value = (false)
        }
    }

    /**
     * The base class releases first. The layout is unbound last, after the indicators and the
     * overlay that it holds have been released.
     */
    override fun release() {
        super.release()
        cancelProgressUpdateTimer()
        removeViewModelObservers()
        binding.playerGestureBrightnessIndicator.release()
        binding.playerGestureVolumeIndicator.release()
        mDoubleTapDimmedView?.reset()
        binding.unbind()
    }
}
