/*
 * Provides the abstract full-size FrameLayout that the live and VOD controllers build on. It sits
 * between an SpPlayerView, a MatchViewBridge host and a LiveState that holds the controller's
 * shared state. Player state arrives through playerCallback, is mirrored into LiveState and window
 * flags, and is forwarded to the host as VideoEventType values. onEventStateChanged is the one
 * switch through which orientation, lock, visibility, volume and ratio changes pass. Overlays
 * (landscape settings panel, portrait settings popup, other-game view, multi view) are created on
 * show and released and removed on hide, so a null field means hidden. setPlayer and
 * setPlayerEvent must run first, since every call through player or mPlayerEventListener does
 * nothing while they are null.
 */
package kr.co.solrolio.spplayer.view.contoller

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.device.util.DisplayUtils
import app.device.util.Logger
import app.device.util.PreferenceUtils
import app.othergame.OtherGameView
import app.fenvotra.gesture.BroadcastCallback
import app.fenvotra.gesture.MatchViewBridge
import app.fenvotra.gesture.FenvoTraDoubleTapHandler
import app.fenvotra.gesture.FenvoTraGestureEvent
import app.fenvotra.gesture.FenvoTraGestureHandler
import app.resolution2.ResolutionOption
import app.widget.RepeatEventTimer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.gson.Gson
import game.model.LiveGameInfo
import kr.co.solrolio.spplayer.player.SpPlayerView
import kr.co.solrolio.spplayer.view.widget.DoubleTapDimmedView
import match.MatchSummary
import playerdata.GameItem
import playerdata.PlayerSettingData
import playertype.ControllerStateType
import playertype.ControllerType
import playertype.GestureType
import playertype.MultiViewEvent
import playertype.OtherGameAction
import playertype.OtherGameStartType
import playertype.PlayerEventType
import playertype.PlayerStateEvent
import playertype.RequestType
import playertype.SettingItemType
import playertype.VideoEventType
import playertype.VideoRatio
import settingmenu.LandSettingMenu
import settingmenu.SettingMenuPopup
import multiview.SpMultiPlayView
import app.player.live.LiveState

/**
 * Player Controller View
 *  - Live Player Controller
 *  - VOD Player Controller
 */

abstract class SpBaseControllerView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
	FenvoTraGestureEvent {

	/**
	 * Secondary constructor for XML inflation; defStyleAttr becomes 0.
	 */
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	/** Player Object (인터페이스 기능 처리하는 객체) */
	private var player: SpPlayerView? = null

	/** 이벤트 리스너 */
	protected var mPlayerEventListener: MatchViewBridge? = null

	/** 브로드 캐스트 전송 콜백 */
	private var broadCastInterface: BroadcastCallback? = null

	/** 화면 비율 Type */
	private var videoRatio = VideoRatio.RATIO_16_9 // 기본값 16 : 9
	/** 화면 재생 속도 */
	private var playbackSpeed = 1f// 기본값 1(normal)
	/** 화면 터치 액션 Listener(Single, Double... 등) */
	private var touchListener: View.OnTouchListener? = null
	/** 스크롤 시점 차이값 */
	private var scrollTimeOffset = 0
	/** 스크롤 시점 */
	private var scrollSeekTime = -1

	/** 컨트롤러 타입(라이브 or VOD) */
	protected var mControllerType = ControllerType.LIVE

	/** 전체 화면 설정 메뉴 */
	private var landSettingMenu: LandSettingMenu? = null
	/** 더블탭 딤 처리 뷰 */
	protected var mDoubleTapDimmedView: DoubleTapDimmedView? = null
	/** Port mode 설정 메뉴 */
	private var portSettingMenu : SettingMenuPopup? = null
	/** 컨트롤러 상태 ViewModel */
	protected val spControllerViewModel = LiveState()
	/** 기타 경기 화면 */
	private var otherGameView : OtherGameView? = null
	/** 플레이어 설정 데이터 */
	protected var mPlayerSettingData: PlayerSettingData? = null
	/** 멀티 뷰 화면 */
	private var multiView : SpMultiPlayView? = null


	/**
	 * Requests match_parent in both directions so the controller covers the player area; the
	 * properties declared below this block are initialized after it, in source order.
	 */
	init {
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}

	/** 최대 볼륨 */
	protected var mMaxVolume: Int = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)

	/**
	 * Timer that hides the controller after CONTROLLER_SHOW; it is cancelled on CONTROLLER_HIDE,
	 * by setLandscapeMode, by cancelHideTimer and in release.
	 */
	protected var mControllerHideRepeatEventTimer: RepeatEventTimer? = RepeatEventTimer(3000L, true)
	/**
	 * Despite its name, showTemporaryHint also uses this timer to clear tempHintState; it is
	 * cancelled in release.
	 */
	private var audioModeTooltipTimer: RepeatEventTimer? = RepeatEventTimer(3000L, true)

	/**
	 * Receives multi-view events and returns the chosen branch's value to the multi view, so
	 * IS_SHOW_OTHER_GAME answers with whether the other-game view is visible, and events without a
	 * branch yield Unit.
	 */
	private val multiViewCallback: (MultiViewEvent, Any?) -> Any? = { event, data ->
		Logger.v("SPC","event = $event")
		when (event) {
			MultiViewEvent.SHOW_OTHER_GAME -> {
				// Opens the other-game view with the multi view's game list; any action picked
				// there goes to handleOtherGameEvent, which closes that view first.
				showOtherGame({ action, actionData -> handleOtherGameEvent(action,actionData) },data,OtherGameStartType.START_FROM_MULTIVIEW)
			}
			MultiViewEvent.HIDE_OTHER_GAME -> {
				hideOtherGame()
			}
			MultiViewEvent.CHANGE_MATCH -> {
				Logger.v("SPC","multiTest : 경기전환을 위한 동시시청 종료")
				// hideMultiPlayView feeds MULTIVIEW_ENDED back into this same callback, so the
				// host is told about the end together with the focused game.
				hideMultiPlayView()
			}
			MultiViewEvent.SHOW_TOAST_MSG -> {
				mPlayerEventListener?.dispatchEvent(
					PlayerEventType.SHOW_TOAST_MSG, data)
			}
			MultiViewEvent.LOCK -> {
				spControllerViewModel.locked().value = true
			}
			MultiViewEvent.UNLOCK -> {
				spControllerViewModel.locked().value = false
			}
			MultiViewEvent.UPDATE_OTHER_GAME_LIST -> {
				// The cast only checks for ArrayList, not the element type; if data is something
				// else, nothing is updated and the branch yields null.
				val gameList = data as? ArrayList<GameItem>
				if (gameList != null)
					otherGameView?.setMatchData(matchData,gameList)
				else null
			}
			MultiViewEvent.UPDATE_MATCH_DATA -> {
				// A MATCH_DATA_FOR_UPDATE answer handed to handleResourceUpdate goes to the multi
				// view while it is visible.
				mPlayerEventListener?.sendRequest(RequestType.MATCH_DATA_FOR_UPDATE, null)
			}
			MultiViewEvent.MULTIVIEW_ENDED -> {
				mPlayerEventListener?.dispatchEvent(PlayerEventType.MULTIVIEW_ENDED,data)
			}
			MultiViewEvent.IS_SHOW_OTHER_GAME -> {
				isOtherGameVisible
			}
			else -> {}
		}
	}


	/**
	 * Translates player state into the screen-on flag, controller state and VideoEventType events
	 * for the host. The screen is kept on only after RENDERED or RESUME and released on ERR, ENDED
	 * and PAUSE, so BUFFERING and READY leave the flag as it was.
	 */
	private val playerCallback: (PlayerStateEvent, Any?) -> Unit = { event, data ->
		Logger.v("SPC","event = $event")
		when (event) {
			PlayerStateEvent.ERR -> {
				setWindowKeepScreenOn(false)
				mPlayerEventListener?.onEvent(VideoEventType.ERR, data)
			}
			PlayerStateEvent.ENDED -> {
				setWindowKeepScreenOn(false)
				mPlayerEventListener?.onEvent(VideoEventType.ENDED, data)
			}
			PlayerStateEvent.BUFFERING -> {
				mPlayerEventListener?.onEvent(VideoEventType.BUFFERING, data)
			}
			PlayerStateEvent.READY -> {
				mPlayerEventListener?.onEvent(VideoEventType.READY, data)
			}
			PlayerStateEvent.RENDERED -> {
				setWindowKeepScreenOn(true)
				// In the base switch UPDATE_CONTROLLER only records the last state; subclasses
				// that override onEventStateChanged can refresh their UI on it.
				onEventStateChanged(ControllerStateType.UPDATE_CONTROLLER)
				mPlayerEventListener?.onEvent(VideoEventType.RENDERED, data)
			}
			PlayerStateEvent.RESUME -> {
				setWindowKeepScreenOn(true)
				onEventStateChanged(ControllerStateType.RESUME)
				mPlayerEventListener?.onEvent(VideoEventType.RESUME, null)
			}
			PlayerStateEvent.PAUSE -> {
				setWindowKeepScreenOn(false)
				onEventStateChanged(ControllerStateType.PAUSE)
				mPlayerEventListener?.onEvent(VideoEventType.PAUSE, null)
			}
			PlayerStateEvent.MUTE -> {
				(data as? Boolean)?.let {
					onEventStateChanged(
						if (it) ControllerStateType.MUTE
						else ControllerStateType.UNMUTE)
				}
			}
			else -> {}
		}
	}

	/** Player Instance 객체 설정 및 초기화 */
	fun setPlayer(playerView: SpPlayerView?) {
		// Registering playerCallback here routes all player state into this controller; with a
		// null view no callback is set and later player calls become no-ops.
		this.player = playerView
		this.player?.setPlayerEvent(playerCallback)
	}

	fun setPlayerEvent(listener: MatchViewBridge) {
		mPlayerEventListener = listener
	}

	fun setBroadCastInterface(broadCastInterface: BroadcastCallback) {
		this.broadCastInterface = broadCastInterface
	}


	/**
	 * Every state is first stored with setLastState, then the matching branch updates LiveState,
	 * touch handling or the player and informs the host. Overrides should call super so this
	 * bookkeeping still runs.
	 */
	open fun onEventStateChanged(stateType: ControllerStateType, data: Any? = null) {
		spControllerViewModel.setLastState(stateType)
		when (stateType) {
			ControllerStateType.LANDSCAPE_MODE -> {
				// Landscape installs FenvoTraGestureHandler and portrait installs
				// FenvoTraDoubleTapHandler, each enabled from the current seekEnabled value.
				setTouchGesture(true, getIsSeekAble())
				spControllerViewModel.landscapeMode().value = true
				mPlayerEventListener?.dispatchEvent(PlayerEventType.LANDSCAPE,null)
			}
			ControllerStateType.PORTRAIT_MODE -> {
				setTouchGesture(false, getIsSeekAble())
				spControllerViewModel.landscapeMode().value = false
				// Leaving landscape drops any brightness set by onBrightnessChanged and returns
				// the window to the system setting.
				resetScreenBrightness()

				mPlayerEventListener?.dispatchEvent(PlayerEventType.PORTRAIT,null)
			}
			ControllerStateType.LOCK -> {
				spControllerViewModel.locked().value = true
				mPlayerEventListener?.dispatchEvent(PlayerEventType.LOCK,null)
			}
			ControllerStateType.UNLOCK -> {
				spControllerViewModel.locked().value = false
				mPlayerEventListener?.dispatchEvent(PlayerEventType.UNLOCK,null)
			}
			ControllerStateType.CONTROLLER_SHOW -> {

				if(!isPlayerPlaying()) {
					mControllerHideRepeatEventTimer?.start{
						setControllerVisible(false)
					}
				}
				showTemporaryHint()
				spControllerViewModel.controllerReadyState().value = mPlayerEventListener?.isReady() == false
				spControllerViewModel.controllerShown().value = mPlayerEventListener?.isReady() == false
			}
			ControllerStateType.CONTROLLER_HIDE -> {
				// Only the pending hide timer is cancelled; no LiveState visibility value is
				// changed here.
				mControllerHideRepeatEventTimer?.cancel()
			}
			ControllerStateType.VOLUME_CHANGED -> {
				// The player's volume goes to the protected onVolumeChanged(Float) hook, which is
				// empty here; 0 is used when there is no player.
				onVolumeChanged(player?.volume?.toFloat() ?: 0f)
			}
			ControllerStateType.SET_RATIO -> {
				// 가로 모드에서만 비율에 맞춰 리사이즈 모드 변경
				var mode = 1
				// Portrait always keeps mode 1. In landscape at 16:9 the screen height scaled to
				// 16:9 is compared with the real width: on 2400x1080, 1080*16/9 = 1920 is not
				// above 2400, giving mode 2; on 1920x1200, 2133 > 1920 gives mode 1. Any other
				// ratio gives mode 3.
				if (spControllerViewModel.landscapeMode().value == true) {
					mode = if (videoRatio == VideoRatio.RATIO_16_9) {
						val displayMetrics = DisplayUtils.getDisplayMetrics(context)
						if (displayMetrics.heightPixels * 16f / 9f > displayMetrics.widthPixels) 1
						else 2
					} else 3
				}
				player?.setResizeMode(mode)
				// The chosen mode is also reported to the host as VIDEO_RATIO.
				mPlayerEventListener?.dispatchEvent(PlayerEventType.VIDEO_RATIO,mode)
			}
			else -> { }
		}
	}




	/**
	 * Closes the other-game view first, whatever the action. For MULTI_PLAY with a current match,
	 * the multi view's players are released and it gets the list plus a focus game: the first
	 * checked item's game if it has gameInfo, else the current match. Nothing happens if the multi
	 * view is absent or data is not a list.
	 */
	private fun handleOtherGameEvent(type : OtherGameAction,data : Any?) {
		hideOtherGame()

		when (type) {
			OtherGameAction.MULTI_PLAY -> {
				val gameList = data as? ArrayList<GameItem>
				gameList?.let {
					val currentMatch = matchData
					if(currentMatch!=null) {
						multiView?.releaseAllPlayers()
						multiView?.apply {
							val checkedGame = gameList.firstOrNull { it.isChecked }
							val match = checkedGame?.gameInfo
							val gameSeq = if (checkedGame != null && match != null ) match.getGameSeq()
							else currentMatch.getGameSeq()
							setMultiTodayGameList(gameList,gameSeq)
						}
					}
				}
			}
			else -> { }
		}
	}

	fun initPlayer(url : String, destinationTime: Long = -1) {
		// mPlayerSettingData may still be null here; destinationTime defaults to -1.
		player?.initPlayer(url,false,mPlayerSettingData,destinationTime)
	}

	/**
	 * Before the cheer talk appears, other overlays are closed and the video is forced to
	 * fixed-width resizing; hideVelviTro restores the ratio through SET_RATIO before raising
	 * HIDE_CHEER_TALK.
	 */
	fun showVelviTro() {
		onEventStateChanged(ControllerStateType.SHOW_CHEER_TALK)
		hideOtherGame()
		hideLandSettingMenu()
		hidePortSettingMenu()
		setFullResizeMode()
	}

	fun hideVelviTro() {
		refreshRatio()
		onEventStateChanged(ControllerStateType.HIDE_CHEER_TALK)
	}


	/**
	 * The player is released before its reference is cleared, since releasePlayer goes through
	 * player. Timers are then cancelled, overlays released and nulled, and finally all children
	 * removed. After this, setPlayer must be called again before playback calls have any effect.
	 */
	open fun release() {
		releasePlayer()
		player = null
		mControllerHideRepeatEventTimer?.cancel()
		audioModeTooltipTimer?.cancel()
		landSettingMenu?.release()
		landSettingMenu = null
		otherGameView?.release()
		otherGameView = null
		multiView?.releaseView()
		multiView = null
		removeAllViews()
	}

	open fun releasePlayer() {
		// Both pause flags are cleared so a later resume does not act on a stale pause reason.
		player?.release()
		setPauseByUserStatus(false)
		setPauseByAutoPlayOffStatus(false)
	}


	protected open fun onVolumeChanged(volumeValue: Float) {

	}

	/**
	 * setDisabled is reached only when the current touch listener is a FenvoTraGestureHandler; the
	 * LOCK or UNLOCK state is raised in either case.
	 */
	protected fun setLocked(isLock: Boolean) {
		(touchListener as? FenvoTraGestureHandler)?.setDisabled(isLock)
		if (isLock) onEventStateChanged(ControllerStateType.LOCK)
		else onEventStateChanged(ControllerStateType.UNLOCK)
	}

	/**
	 * The auto-play pause flag is dropped first. A msec of -1 clears the player instead of
	 * seeking, yet the same msec is still announced as LIVE_SEEK or VOD_SEEK. With isResume,
	 * playback restarts and the user-pause flag is cleared.
	 */
	protected fun seekTo(msec: Long, isResume: Boolean) {
		setPauseByAutoPlayOffStatus(false)

		if (msec == -1L) {
			player?.clearPlayer()
		} else {
			player?.seekTo(msec)
		}
		when (mControllerType) {
			ControllerType.LIVE -> {
				onEventStateChanged(ControllerStateType.LIVE_SEEK, msec)
			}
			ControllerType.VOD -> {
				onEventStateChanged(ControllerStateType.VOD_SEEK, msec)
			}
		}
		if (isResume) {
			player?.play()
			setPauseByUserStatus(false)
		}
	}

	fun getIsSeekAble(): Boolean {
		return spControllerViewModel.seekEnabled().value == true
	}

	fun setIsSeekAble(isSeekAble: Boolean) {
		spControllerViewModel.seekEnabled().value = isSeekAble
	}


	override fun onSeekCommitted(count: Int) {

	}



	/**
	 * Gesture seeking is ignored entirely in audio mode; scrollSeekTime stays -1 between drags.
	 */
	override fun onSeek(type: GestureType, seekTime: Int) {
		if (spControllerViewModel.audioMode().value == true) return

		when (type) {
			GestureType.NONE, GestureType.TOUCH_UP -> {
				Logger.d("SPC", "mScrollSeekTime = $scrollSeekTime")
				// A pending target (anything above -1) is committed once through onScrollSeekEnd,
				// then the drag state is reset.
				if (scrollSeekTime > -1) onScrollSeekEnd(scrollSeekTime)
				scrollSeekTime = -1
				scrollTimeOffset = 0
			}
			else -> {
				val currentSec = (currentPosition / 1000).toInt()
				val maxSec = (duration / 1000).toInt()
				scrollTimeOffset = seekTime
				// The target is the current position plus the offset in whole seconds, clamped: at
				// 100 s with +30 and a 120 s duration, 130 >= 120 gives 117; a result of 0 or less
				// gives 0.
				scrollSeekTime = (currentSec + seekTime).let { seek ->
					when {
						seek <= 0 -> 0 // 0초 이하 처리
						seek >= maxSec -> maxSec - 3 // 끝나기 3초 전까지 가능
						else -> seek
					}
				}
				// 변경된 시간에 따라 정보 전달
				onScrollSeek(scrollSeekTime, seekTime)
			}
		}
	}

	/**
	 * Hooks for subclasses: onScrollSeek gets the clamped target and the raw offset during a drag,
	 * and onScrollSeekEnd gets the final target.
	 */
	open fun onScrollSeek(seekTime: Int, lastSeekTime: Int) {}
	open fun onScrollSeekEnd(seekTime: Int) {}

	/**
	 * Brightness is applied only while the gesture is in progress and only when hosted by an
	 * Activity; the value goes straight into the window's screenBrightness.
	 */
	override fun onBrightnessChanged(type: GestureType, brightnessValue: Float) {
		when (type) {
			GestureType.NONE, GestureType.TOUCH_UP -> {}
			else -> {
				Logger.d("SPC", "brightnessValue = $brightnessValue")
				(context as? Activity)?.let {
					val window = it.window
					val attrs = window.attributes
					attrs.screenBrightness = brightnessValue
					window.attributes = attrs
				}
			}
		}
	}

	/**
	 * Gesture volume goes to the player as given; end-of-gesture types are ignored.
	 */
	override fun onVolumeChanged(type: GestureType, volumeValue: Float) {
		when (type) {
			GestureType.NONE, GestureType.TOUCH_UP -> {}
			else -> {
				Logger.d("SPC", "volumeValue = $volumeValue, type = $type")
				player?.setVolume(volumeValue)
			}
		}
	}

	/**
	 * Each call replaces the touch listener, and the previous handler and its state are discarded.
	 * isFullMode picks the handler type and isSeekAble its enabled flag.
	 */
	protected fun setTouchGesture(isFullMode: Boolean, isSeekAble: Boolean) {
		Logger.e("SPC", "touchGestureTest : isFullMode = $isFullMode")
		touchListener = if (isFullMode) {
			FenvoTraGestureHandler(context, this).apply {
				setEnabled(isSeekAble)
			}
		} else {
			FenvoTraDoubleTapHandler(context, this).apply {
				setEnabled(isSeekAble)
			}
		}
		setOnTouchListener(touchListener)
	}

	/**
	 * Sizes the view to fill this layout before adding it above the existing children.
	 */
	protected fun addFullView(view: View) {
		view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		addView(view)
	}

	override fun onSingleTap() {

	}

	override fun onDoubleTapSeek(type: GestureType, count: Int) {

	}

	/**
	 * Like currentPosition and duration below, this is 0 without a player; onSeek treats these
	 * values as milliseconds.
	 */
	override fun getCurrentDuration(): Long = duration

	protected val currentPosition: Long
		get() = player?.getCurrentPosition() ?: 0L

	protected val duration: Long
		get() = player?.getDuration() ?: 0L

	/**
	 * Empty string when no match is loaded.
	 */
	protected val contentsTitle: String
		get() = spControllerViewModel.currentMatch()?.gameTitle ?: ""

	protected val matchData: MatchSummary?
		get() = spControllerViewModel.currentMatch()

	/**
	 * Null without a player; this list is passed to both settings menus.
	 */
	protected val qualityList: ArrayList<ResolutionOption>?
		get() = player?.trackDataList

	protected fun setControllerVisible(isShow: Boolean) {
		if (isShow) onEventStateChanged(ControllerStateType.CONTROLLER_SHOW)
		else onEventStateChanged(ControllerStateType.CONTROLLER_HIDE)
	}

	/**
	 * The dimmed view fills the controller, starts hidden and is kept in mDoubleTapDimmedView for
	 * subclasses.
	 */
	protected fun addDoubleTapView(view: DoubleTapDimmedView) {
		mDoubleTapDimmedView = view
		FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).also {
			it.gravity = Gravity.START
			view.layoutParams = it
		}
		addView(mDoubleTapDimmedView)
		mDoubleTapDimmedView?.visibility = GONE
	}




	/**
	 * Closes any existing panel first, so a fresh LandSettingMenu is built on each call with the
	 * current callback, quality list and settings; it is 320 dp wide and anchored to the end edge.
	 */
	private fun showLandSettingMenu(eventCallbackInterface: ((type : SettingItemType, qualityData: PlayerSettingData?) -> Unit)?) {
		hideLandSettingMenu()

		if(landSettingMenu ==null) {
			val menu = LandSettingMenu(context,mControllerType)
			landSettingMenu = menu
			val width = DisplayUtils.dpToPx(context, 320).toInt()
			// 부모 레이아웃의 크기에 맞춰 설정
			FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT).also {
				it.gravity = Gravity.END
				menu.layoutParams = it
			}
			landSettingMenu?.setEventCallback(eventCallbackInterface)
			landSettingMenu?.setPlayerQualityList(qualityList)
			landSettingMenu?.setPlayerSettingData(mPlayerSettingData)
			addView(landSettingMenu)
		}
	}



	/**
	 * Settings handed in replace mPlayerSettingData even when no popup is open.
	 */
	private fun hidePortSettingMenu(qualityData: PlayerSettingData? = null) {
		qualityData?.let {
			mPlayerSettingData = it
		}
		if(portSettingMenu!=null && portSettingMenu?.isShowing() ==true) {
			portSettingMenu?.settingMenuPopupClose()
		}
	}

	/**
	 * A new popup is created only while portSettingMenu is null; its dismiss listener resets the
	 * field to null.
	 */
	private fun showPortSettingMenu(
		eventCallbackInterface: ((type : SettingItemType, qualityData: PlayerSettingData?) -> Unit)?) {
			hidePortSettingMenu()
			if(portSettingMenu ==null) {
				portSettingMenu = SettingMenuPopup(context,mControllerType,qualityList,mPlayerSettingData, eventCallbackInterface).apply {
					setOnDismissListener {
						portSettingMenu = null
					}
				}
				portSettingMenu?.show()
			}
	}

	/**
	 * A button counts as enabled only when the host reports state 0; with no match or no listener
	 * the state is -1, and a null answer also fails.
	 */
	protected fun isButtonEnabled(btnName : String) : Boolean {
		val match = spControllerViewModel.currentMatch()

		val btnState =  if (match == null || mPlayerEventListener == null) -1
		else mPlayerEventListener?.getButtonState(btnName, match.leagueCodeValue)
		return btnState == 0
	}

	/**
	 * Ignored while the multi view is shown; otherwise, entering picture-in-picture while
	 * isPlayerPlaying() is false closes overlays and hides the controller.
	 */
	fun handlePipMode(isInPipMode : Boolean) {
		if(!isMultiViewVisible) {
			if(isInPipMode && !isPlayerPlaying()) {
				hideOtherGame()
				hideSettingMenu()
				setControllerVisible(false)
			}
		}
	}

	/**
	 * Only MATCH_DATA_FOR_UPDATE is handled, and a payload that is not a MatchSummary is dropped.
	 */
	fun handleResourceUpdate(resType : RequestType, resData : Any?) {
		Logger.i("SPC","resType = $resType")
		when (resType) {
			RequestType.MATCH_DATA_FOR_UPDATE -> {

				val matchData = resData as? MatchSummary
				if (matchData != null) {
					// 경기 데이터 업데이트
					spControllerViewModel.updateMatch(Gson().fromJson(Gson().toJson(matchData),
						MatchSummary::class.java))

					// The stored match is a new instance rebuilt from its Gson JSON, so changes to
					// the caller's object do not reach LiveState; it goes to the multi view if
					// visible, else to the other-game view.
					if(isMultiViewVisible) {
						multiView?.onMatchDataReceived(spControllerViewModel.currentMatch())
					} else
						otherGameView?.setMatchData(spControllerViewModel.currentMatch())
				}

			}
			else -> {

			}
		}
	}


	/**
	 * Does nothing if the view already exists, so the callback and data of a second call are
	 * ignored. Opened from the multi view, it gets the supplied game list; otherwise it gets only
	 * the current match.
	 */
	protected fun showOtherGame(callbackListener: ((type : OtherGameAction, data: Any?) -> Unit)? = null, data : Any? = null, otherGameViewStartType : OtherGameStartType) {
		if (otherGameView == null) {
			otherGameView =  OtherGameView(context,spControllerViewModel.getCdnAddress(),mPlayerEventListener, otherGameViewStartType)
			addView(otherGameView)
			otherGameView?.setEventCallback(callbackListener)

			if( otherGameViewStartType == OtherGameStartType.START_FROM_MULTIVIEW) {
				val gameList = data as? ArrayList<GameItem>
				gameList?.let {
					otherGameView?.setMatchData(matchData,it)
				}
			} else {
				otherGameView?.setMatchData(matchData)
			}
		}
	}


	/**
	 * Restores system-controlled brightness; this only applies when the context is an Activity.
	 */
	private fun resetScreenBrightness() {
		(context as? Activity)?.window?.let {
			val attributes = it.attributes
			attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
			it.attributes = attributes
		}
	}

	/**
	 * Returns to a plain portrait state: overlays are closed, and the lock is cleared directly in
	 * LiveState without raising UNLOCK before PORTRAIT_MODE is applied.
	 */
	fun resetController() {
		hideOtherGame()
		hideMultiPlayView()
		hideLandSettingMenu()
		hidePortSettingMenu()
		spControllerViewModel.locked().value = false
		setLandscapeMode(false)
	}

	/**
	 * Any pending hide timer is cancelled before the switch.
	 */
	fun setLandscapeMode(isLandMode: Boolean) {
		mControllerHideRepeatEventTimer?.cancel()
		if (isLandMode) onEventStateChanged(ControllerStateType.LANDSCAPE_MODE)
		else onEventStateChanged(ControllerStateType.PORTRAIT_MODE)
	}

	/**
	 * Shows the hint only when a match is loaded and its timeMachineStatus code is 1. It then
	 * marks the hint as shown and clears it when audioModeTooltipTimer fires.
	 */
	private fun showTemporaryHint() {
		if(spControllerViewModel.isMatchEmpty()) return

		spControllerViewModel.currentMatch()?.timeMachineStatus?.let {
			if(it.code == 1) {
				spControllerViewModel.tempHintState().value = true
				spControllerViewModel.setTempHintShown(true)
				audioModeTooltipTimer?.start {
					spControllerViewModel.tempHintState().value = false
				}
			}
		}
	}

	/**
	 * Shown only while the sp_player_audio_mode_tutorial preference flag is unset; this class
	 * reads that flag but never writes it.
	 */
	private fun showAudioModeTooltip() {
		val isHasShown = PreferenceUtils.getFlag(context, "sp_player_audio_mode_tutorial")
		if (!isHasShown) {
			spControllerViewModel.audioModeToolTipShown().value = true
		}
	}

	private fun hideAudioModeTooltip() {
		spControllerViewModel.audioModeToolTipShown().value = false
	}
	
	/**
	 * Requires a player; ignoreMultiViewStatus skips the extra check that the multi view is
	 * hidden.
	 */
	fun isTimeMachineMode(ignoreMultiViewStatus: Boolean = false): Boolean {
		val isTimeMachine = player != null &&
				(spControllerViewModel.timeMachineState().value == false)
		return if(ignoreMultiViewStatus) isTimeMachine
		else isTimeMachine && !isMultiViewVisible
	}

	private fun setFullResizeMode() {
		player?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
	}




	private fun refreshRatio() {
		onEventStateChanged(ControllerStateType.SET_RATIO)
	}

	/**
	 * The track is chosen by the option's width and height only.
	 */
	protected fun setQuality(trackData : ResolutionOption) {
		player?.setQuality(trackData.width, trackData.height)
	}

	/**
	 * playbackSpeed keeps the value even when there is no player.
	 */
	protected fun setSpeed(speed: Float) {
		playbackSpeed = speed
		player?.setSpeed(speed)
	}

	/**
	 * Stores the ratio and recomputes the resize mode through SET_RATIO; the ratio only changes
	 * the mode in landscape.
	 */
	protected fun setVideoViewRatio(ratio: VideoRatio) {
		videoRatio = ratio
		onEventStateChanged(ControllerStateType.SET_RATIO)
	}



	fun setAudioModeToolTip(isShow : Boolean) {
		if(isShow) showAudioModeTooltip()
		else hideAudioModeTooltip()
	}

	/**
	 * The player switches mode first, using the selected resolution. Then seekTo(-1) clears the
	 * player in time-machine mode or after an auto-play pause. Only after that are audioMode
	 * stored, the tooltip toggled and the host told.
	 */
	fun setAudioMode(enable: Boolean) {
		player?.setAudioMode(enable, mPlayerSettingData?.resolution)
		if (isTimeMachineMode() || spControllerViewModel.isPauseByAutoPlay()) {
			seekTo(-1, false)
		}
		spControllerViewModel.audioMode().value = enable
		setAudioModeToolTip(enable)
		mPlayerEventListener?.dispatchEvent(
			if (enable) PlayerEventType.AUDIO_MODE_ON else PlayerEventType.AUDIO_MODE_OFF, null)
	}

	val isLocked : Boolean
		get() = spControllerViewModel.locked().value ?: false


	val isReady : Boolean
		get() = spControllerViewModel.isReady()

	/**
	 * With the multi view shown, this is true if any of its players is playing; otherwise it is
	 * the main player's play-when-ready flag.
	 */
	fun isPlayingNow(): Boolean {
		return if (isMultiViewVisible) {
			multiView?.isAnyPlayerPlaying() ?: false
		} else {
			player?.isPlayWhenReady() ?: false
		}
	}
	val isFullScreen: Boolean
		get() = spControllerViewModel.fullScreenState().value==true

	val isMultiViewVisible: Boolean
		get() = multiView?.visibility == VISIBLE

	protected val isOtherGameVisible: Boolean
		get() = otherGameView?.visibility == VISIBLE

	/**
	 * Checks the landscape panel's visibility or the portrait popup's showing state, depending on
	 * the current orientation.
	 */
	val isSettingMenuVisible: Boolean
		get() = (if(spControllerViewModel.landscapeMode().value == true) landSettingMenu?.visibility == VISIBLE
		else portSettingMenu?.isShowing() ==true)


	fun setCdnAddress(address: String) {
		spControllerViewModel.setCdnAddress(address)
	}

	/**
	 * Stores a Gson-rebuilt copy, refreshes an open other-game view with it, then raises
	 * UPDATE_CONTROLLER.
	 */
	fun setMatchData(matchData: MatchSummary) {
		spControllerViewModel.updateMatch(Gson().fromJson(Gson().toJson(matchData), MatchSummary::class.java))
		if (isOtherGameVisible) {
			otherGameView?.setMatchData(this.matchData)
		}
		onEventStateChanged(ControllerStateType.UPDATE_CONTROLLER)
	}

	/**
	 * After a configuration change, full-screen keeps fixed-width mode; otherwise the resize mode
	 * is recomputed for the new display size.
	 */
	override fun onConfigurationChanged(newConfig: Configuration?) {
		super.onConfigurationChanged(newConfig)
		if (spControllerViewModel.fullScreenState().value == true) setFullResizeMode()
		else refreshRatio()
	}

	/**
	 * Returns true when the key is consumed. Checks run in priority order: the lock swallows it,
	 * then the multi view (asked to change match), open settings, the other-game view, and
	 * landscape (back to portrait). False lets the caller handle it.
	 */
	fun onBackPressed(): Boolean {
		Logger.e("SPC","back key ~~~~~ : mIsLandMode = ${spControllerViewModel.landscapeMode().value.toString()}")
		if(isLocked) return true
		
		return if(isMultiViewVisible) {
			multiView?.onChangeMatchRequest()
			true
		} else if(isSettingMenuVisible) {
			hideSettingMenu(isRemoveOperation = true)
			true
		} else if(isOtherGameVisible) {
			hideOtherGame()
			true
		} else if(spControllerViewModel.landscapeMode().value ==true) {
			onEventStateChanged(ControllerStateType.PORTRAIT_MODE)
			true
		} else {
			false
		}
	}

	/**
	 * Pauses every multi-view player when that view is shown, else the main player. Both flags are
	 * then overwritten, so a plain pause() clears earlier pause reasons.
	 */
	fun pause(isPauseByUser : Boolean = false, isPauseByAutoPlayOff : Boolean = false) {
		if(isMultiViewVisible) {
			multiView?.pauseAllPlayers()
		} else {
			player?.pause()
		}

		setPauseByAutoPlayOffStatus(isPauseByAutoPlayOff)
		setPauseByUserStatus(isPauseByUser)
	}

	fun resume(seekToFirst : Boolean = true) {

		if(isMultiViewVisible) {
			multiView?.resumePlayer()
		} else {
			val exoPlayer = player?.exoPlayer
			// If the player holds an error, recovery goes through retry(). The seek and play
			// below are skipped, and the pause flags are cleared here.
			if (exoPlayer != null && exoPlayer.playerError != null) {
				player?.retry()
				setPauseByUserStatus(false)
				setPauseByAutoPlayOffStatus(false)
				return
			}
			// Without a player error, seekTo(-1) first clears the player when seekToFirst is set
			// outside time-machine mode, after an auto-play pause, or in audio mode; playback then
			// starts.
			if ((seekToFirst && !isTimeMachineMode()) || spControllerViewModel.isPauseByAutoPlay() || spControllerViewModel.audioMode().value ==  true) {
				seekTo(-1, false)
			}
			player?.play()
		}
		setPauseByUserStatus(false)
		setPauseByAutoPlayOffStatus(false)
	}

	protected fun setPauseByAutoPlayOffStatus(status : Boolean) {
		spControllerViewModel.setIsPauseByAutoPlay(status)
	}

	protected fun setPauseByUserStatus(status : Boolean) {
		spControllerViewModel.setIsPauseByUser(status)
	}




	/**
	 * Stops the other-game view's countdown; resumeOtherGame refreshes that view. Both do nothing
	 * without it.
	 */
	fun pauseOtherGame() {
		otherGameView?.stopCountdown()
	}

	fun resumeOtherGame() {
		otherGameView?.refresh()
	}

	fun refreshPlayer() {
		player?.refresh()
	}

	protected fun cancelHideTimer() {
		mControllerHideRepeatEventTimer?.cancel()
	}

	protected fun isPlayerPlaying(): Boolean {
		return player?.isAudioModeEnabled()==true
	}

	protected fun showSettingMenu(eventCallbackInterface: ((type : SettingItemType, qualityData: PlayerSettingData?) -> Unit)? = null){
		if(spControllerViewModel.landscapeMode().value ==true) showLandSettingMenu(eventCallbackInterface)
		else showPortSettingMenu(eventCallbackInterface)
	}

	protected fun hideSettingMenu(qualityData: PlayerSettingData? = null, isRemoveOperation: Boolean? = false)
	{
		if(spControllerViewModel.landscapeMode().value ==true) hideLandSettingMenu(qualityData,isRemoveOperation)
		else hidePortSettingMenu(qualityData)
	}

	/**
	 * With isRemoveOperation true, returns unless the panel exists and is showing. Otherwise the
	 * settings are saved first (qualityData if given, else the panel's own), then the panel is
	 * released, removed and nulled.
	 */
	private fun hideLandSettingMenu(qualityData: PlayerSettingData? = null, isRemoveOperation: Boolean? = false) {
		if(isRemoveOperation == true) {
			if(landSettingMenu!=null && landSettingMenu?.isShowing() == true) {}
			else return
		}

		landSettingMenu?.let {
			mPlayerSettingData = qualityData ?: it.getPlayerSettingData()
			landSettingMenu?.release()
			removeView(landSettingMenu)
			landSettingMenu = null
		}
	}

	/**
	 * The field is cleared even when the view was already null.
	 */
	protected fun hideOtherGame() {
		if(otherGameView!=null) {
			otherGameView?.release()
			removeView(otherGameView)
		}
		otherGameView = null
	}



	/**
	 * Applies one stored value from mPlayerSettingData; a missing value or missing settings leaves
	 * the player unchanged.
	 */
	protected fun applySettingItem(type : SettingItemType) {
		when (type) {
			SettingItemType.QUALITY -> {
				mPlayerSettingData?.resolution?.let {
					Logger.v("SPC","settingMenuTest : 플레이어 화질 설정 적용")
					setQuality(it)
				}
			}
			SettingItemType.SPEED -> {
				mPlayerSettingData?.speed?.let {
					Logger.v("SPC","settingMenuTest : 플레이어 재생속도 설정 적용")
					setSpeed(it)
				}
			}
			SettingItemType.RATIO -> {
				mPlayerSettingData?.ratio?.let {
					Logger.v("SPC","settingMenuTest : 플레이어 화면 비율 설정 적용")
					setVideoViewRatio(it)
				}
			}
			else -> {}
		}
	}


	/**
	 * Created only while multiView is null, and brought to front to cover the other children.
	 * Without current match data the game list is not set, but MULTIVIEW_STARTED is still sent.
	 */
	protected fun showMultiView(gameList: ArrayList<GameItem>) {
		if(multiView ==null) {
			Logger.d("SPC","multiTest : SpMultiPlayView")
			multiView = SpMultiPlayView(context, broadCastInterface = broadCastInterface)
			multiView?.setCallbackEventListener(multiViewCallback)
			addView(multiView)
			multiView?.bringToFront()

			matchData?.let {
				multiView?.setMatchData(it)
				multiView?.setMultiTodayGameList(gameList,it.getGameSeq(),true)
			}
			mPlayerEventListener?.dispatchEvent(PlayerEventType.MULTIVIEW_STARTED,null)
		}
	}


	/**
	 * Sets or clears the screen-on flag of the hosting Activity's window; other contexts are
	 * ignored.
	 */
	private fun setWindowKeepScreenOn(enable: Boolean) {
		(context as? Activity)?.window?.let {
			if (enable) it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
			else it.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		}
	}

	/**
	 * The focused game is read before the view is released, then reported through
	 * multiViewCallback as MULTIVIEW_ENDED, which forwards it to the host; with no multi view the
	 * report carries null.
	 */
	private fun hideMultiPlayView() {
		Logger.i("SPC","multiTest : hideMultiPlayView START")

		var currentGameInfo : LiveGameInfo? = null
		multiView?.let {
			currentGameInfo = it.getFocusedTodayGameData()
			multiView?.releaseView()
			removeView(multiView)
		}
		multiView = null

		Logger.i("SPC","multiTest : hideMultiPlayView END")

		multiViewCallback.invoke(
			MultiViewEvent.MULTIVIEW_ENDED,
			currentGameInfo
		)
	}

}
