/*
 * Turns touches on a player view into drag seeking, brightness and volume changes, plus multi-tap
 * double-tap seeking. onTouch refreshes the view size and passes the event to a GestureDetector,
 * then handles the press and release itself. The press records the touched half, resets the scroll
 * axis and takes a volume baseline; the release reports TOUCH_UP for whatever adjustment ran and
 * counts double-tap seeks. In between, onScroll picks an axis once per drag, then seeks on a
 * horizontal drag, or changes volume on the right half and brightness on the left. gestureDisabled
 * stops scrolling, press setup, release reports and double taps, while enabled only stops
 * horizontal and double-tap seeks.
 */
package app.fenvotra.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.device.util.DisplayUtils
import app.device.util.Logger
import app.widget.RepeatEventTimer
import playertype.GestureType
import playertype.SwipeDirection

/**
 * 实现播放器控制类手势，如快进/回退、亮度、音量调节等
 */
@SuppressLint("SuspiciousIndentation")
class FenvoTraGestureHandler(
    context: Context,
    private val listener: FenvoTraGestureEvent
) : View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    private val slopX: Int = 100
    private val slopY: Int = 100
    private val doubleTapMs: Long = 300L
    private var viewWidth = 0
    private var viewHeight = 0
    private var isFirstScroll = true
    /**
     * Set on each press; picks volume for the right half and brightness for the left half during a
     * vertical drag.
     */
    private var isRightHalf = false
    /**
     * Replaced in init by DisplayUtils.getScreenBrightness; each brightness call moves it one 0.1
     * step.
     */
    private var currentBrightness = -1f
    /**
     * Side of the double-tap seek, kept separate from isRightHalf, which only steers vertical
     * drags.
     */
    private var seekRight = false
    private var isTouchDown = false
    private var isDoubleTapActive = false
    private var leftSeekCount = 0
    private var rightSeekCount = 0

    // 禁用标志和开关
    private var gestureDisabled = false
    private var enabled = true
    // 屏幕边缘区域
    private val edgeMarginPx: Float

    private val detector: GestureDetector
    private val audioManager: AudioManager
    private val maxVolume: Int
    /**
     * Height in px that stands for the music volume at the latest press; adjustVolume adds twice
     * the upward drag to it.
     */
    private var volumeStartOffset = 0
    private var horizontalScroll = false
    /**
     * Each adjuster sets its own flag and clears the other, so at most one is true and a release
     * reports TOUCH_UP only for the one that ran last.
     */
    private var isAdjustingBrightness = false
    private var isAdjustingVolume = false
    private val debouncer: RepeatEventTimer =
        RepeatEventTimer(doubleTapMs, true)
    private val resetRunnable = { commitSeek() }

    /**
     * Sends right minus left, e.g. two right taps give 2, then clears the sequence and reattaches
     * the double-tap listener so the next pair of taps is detected as a double tap again.
     */
    private fun commitSeek() {
        if (!gestureDisabled && enabled) {
            val delta = rightSeekCount - leftSeekCount
            listener.onSeekCommitted(delta)
            seekRight = false
            rightSeekCount = 0
            leftSeekCount = 0
            isDoubleTapActive = false
            detector.setOnDoubleTapListener(this)
        }
    }

    /**
     * Steps are fixed at 0.1 and clamped to 0.1..1.0, e.g. 0.15 going down becomes 0.05 and is
     * raised to 0.1; any direction other than UP_TO_DOWN counts as upward.
     */
    private fun adjustBrightness(gestureDirection: SwipeDirection) {
        isAdjustingVolume = false
        isAdjustingBrightness = true
        when (gestureDirection) {
            SwipeDirection.UP_TO_DOWN -> {
                currentBrightness -= 0.1f
                if (currentBrightness < 0.1f) {
                    currentBrightness = 0.1f
                } else if (currentBrightness > 1.0f) {
                    currentBrightness = 1.0f
                }
                Logger.v(
                    "JDH",
                    "UP_TO_DOWN : mBrightnessLevel = $currentBrightness"
                )
                listener.onBrightnessChanged(GestureType.UP_TO_DOWN, currentBrightness)
            }

            else -> {
                currentBrightness += 0.1f
                if (currentBrightness < 0.1f) {
                    currentBrightness = 0.1f
                } else if (currentBrightness > 1.0f) {
                    currentBrightness = 1.0f
                }
                Logger.i(
                    "JDH",
                    "DOWN_TO_UP : mBrightnessLevel = $currentBrightness"
                )
                listener.onBrightnessChanged(GestureType.DOWN_TO_UP, currentBrightness)
            }
        }
    }

    /**
     * distanceY here is the total upward drag since the press, not the per-callback distance. With
     * viewHeight 1500 and maxVolume 15, one step is 100 px; at volume 5 the offset is 500, an
     * upward drag of 150 doubles to 300, v is 800, (1500 - 800) / 100 gives 7, and 15 - 7 = 8 is
     * reported.
     */
    private fun adjustVolume(gestureDirection: GestureType, distanceY: Float) {
        isAdjustingVolume = true
        isAdjustingBrightness = false
        val delta = distanceY.toInt() * 2
        var v = volumeStartOffset + delta
        // 限制在 [0, viewHeight] 范围内
        if (v < 0) v = 0 else if (v > viewHeight) v = viewHeight
        // Integer division, so the level moves in whole steps before it becomes a Float.
        val volume = ((viewHeight - v) / (viewHeight / maxVolume)).toFloat()
        listener.onVolumeChanged(gestureDirection, maxVolume - volume)
    }

    fun isInEdgeArea(event: MotionEvent): Boolean {
        return event.y < edgeMarginPx ||
                event.x < edgeMarginPx ||
                event.y > viewHeight - edgeMarginPx ||
                event.x > viewWidth - edgeMarginPx
    }

    fun setDisabled(disable: Boolean) {
        this.gestureDisabled = disable
    }

    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    // OnDoubleTapListener
    // 用于处理双击手势
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    // OnDoubleTapListener
    // 用于处理双击手势
    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        if (gestureDisabled) return false
        if (!enabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records the side of the second tap's press for the count made on release in
                // onTouch.
                seekRight = event.x > viewWidth * 0.5
                if (!isDoubleTapActive) {
                    isDoubleTapActive = true
                    isTouchDown = true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isTouchDown) {
                    // Later quick taps now arrive as plain taps, and onTouch counts each of them
                    // until commitSeek restores this listener.
                    detector.setOnDoubleTapListener(null)
                }
            }
        }
        return true
    }

    // OnGestureListener
    // 用于处理单击、拖动等手势
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    // OnGestureListener
    // 用于处理单击、拖动等手势
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    // OnGestureListener
    // 用于处理单击、拖动等手势
    override fun onLongPress(e: MotionEvent) {
    }

    // OnGestureListener
    // 用于处理单击、拖动等手势
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (gestureDisabled) return false
        if (e1 == null) return false

        // 检查边缘区域
        if (isInEdgeArea(e1)) {
            return false
        }

        val x = e2.x - e1.x
        // Reversed against x so that y is positive for an upward drag.
        val y = e1.y - e2.y

        if (isFirstScroll) {
            // Decided from the first movement of each drag, since isFirstScroll is reset on every
            // press; ties go horizontal.
            horizontalScroll = kotlin.math.abs(distanceX) >= Math.abs(distanceY)
            isFirstScroll = false
        }

        if (horizontalScroll) { // 处理手动移动播放进度的逻辑
            if (!enabled) return false
            // A drag starting within 80 px of the left or right side does not seek.
            if (e1.x >= 80f && e1.x <= viewWidth - 80) {
                // Grows with the whole drag since the press, not per callback:
                // getCurrentDuration() 600000 gives 600, and a 270 px drag on a 1080 px view gives
                // 600 * 0.25 = 150, made negative for a leftward drag.
                val time = ((listener.getCurrentDuration() / 1000) * (Math.abs(x) / viewWidth))
                val seekTime = (if (x > 0) 1 else -1) * time
                // distanceX is the previous x minus the current x, so it is positive while the finger
                // moves left.
                if (distanceX > SwipeDirection.RIGHT_TO_LEFT.threshold()) {
                    listener.onSeek(GestureType.RIGHT_TO_LEFT, seekTime.toInt())
                } else if (distanceX < SwipeDirection.LEFT_TO_RIGHT.threshold()) {
                    listener.onSeek(GestureType.LEFT_TO_RIGHT, seekTime.toInt())
                }
            }
        } else { // 处理亮度或声音在垂直方向手动调节操作
            // Because each brightness call is a fixed step, the 5 and 7 tests below decide how
            // often brightness moves; volume follows the total drag, so a skipped callback only
            // delays its update.
            val absDy = Math.abs((e2.y - e1.y).toInt())
            // distanceY is the previous y minus the current y, so it is negative while the finger
            // moves down.
            if (distanceY < SwipeDirection.UP_TO_DOWN.threshold()) {
                if (isRightHalf) {
                    // 调节音量，仅在滑动距离为5的倍数时调节
                    if ((absDy % 5) != 0) {
                        return false
                    }
                    adjustVolume(GestureType.UP_TO_DOWN, y)
                } else {
                    // 调节亮度，仅在滑动距离为7的倍数时调节
                    if ((absDy % 7) != 0) {
                        return false
                    }
                    adjustBrightness(SwipeDirection.UP_TO_DOWN)
                }
            } else if (distanceY > SwipeDirection.DOWN_TO_UP.threshold()) {
                if (isRightHalf) {
                    if ((absDy % 5) != 0) {
                        return false
                    }
                    adjustVolume(GestureType.DOWN_TO_UP, y)
                } else {
                    if ((absDy % 7) != 0) {
                        return false
                    }
                    adjustBrightness(SwipeDirection.DOWN_TO_UP)
                }
            }
        }
        return true
    }

    // OnGestureListener
    // 用于处理单击、拖动等手势
    override fun onShowPress(e: MotionEvent) {
    }

    // OnDoubleTapListener
    // 用于处理双击手势
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return true
    }

    // OnGestureListener
    // 用于处理单击、拖动等手势
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Ignores gestureDisabled and enabled; only a running double-tap sequence suppresses it.
        if (!isDoubleTapActive) listener.onSingleTap()
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Refreshed before the detector runs because onScroll, onDoubleTapEvent, isInEdgeArea and
        // adjustVolume all read it.
        viewWidth = v?.width ?: 0
        viewHeight = v?.height ?: 0
        // The detector goes first: on a press, onDoubleTapEvent may set isDoubleTapActive before
        // the branch below reads it, and on a release every onScroll of the drag has already run.
        if (null != event) detector.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (gestureDisabled) return true
                isRightHalf = event.x > viewWidth * 0.5
                isFirstScroll = true
                debouncer.cancel()
                // 初始化手势参数
                if (maxVolume > 0) {
                    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    // Maps the current level to a height, e.g. viewHeight 1500, maxVolume 15 and
                    // volume 5 give 1500 - 10 * 100 = 500.
                    volumeStartOffset =
                        viewHeight - (maxVolume - currentVolume) * (viewHeight / maxVolume)
                }
                if (isDoubleTapActive)
                    seekRight = event.x > viewWidth * 0.5
            }
            MotionEvent.ACTION_UP -> {
                if (!gestureDisabled) {
                    // 通知监听者，手势Seek结束
                    if (horizontalScroll) {
                        // -1 marks the end of the drag rather than a seek amount; brightness and
                        // volume use the same marker.
                        listener.onSeek(GestureType.TOUCH_UP, -1)
                    }
                    // 亮度调节结束
                    if (isAdjustingBrightness) {
                        listener.onBrightnessChanged(GestureType.TOUCH_UP, -1f)
                    }
                    // 音量调节结束
                    if (isAdjustingVolume) {
                        listener.onVolumeChanged(GestureType.TOUCH_UP, -1f)
                    }
                }
                // Cleared even while disabled, so an old axis or adjuster does not carry over into
                // the next release.
                horizontalScroll = false
                isAdjustingBrightness = false
                isAdjustingVolume = false
                // The touched side's counter goes up and is sent, the other drops to 0, and
                // resetRunnable is handed to debouncer.start for commitSeek.
                if (!gestureDisabled && enabled && isDoubleTapActive) {
                    if (seekRight) {
                        ++rightSeekCount
                        listener.onDoubleTapSeek(GestureType.DOUBLE_TAP_RIGHT, rightSeekCount)
                        leftSeekCount = 0
                    } else {
                        ++leftSeekCount
                        listener.onDoubleTapSeek(GestureType.DOUBLE_TAP_LEFT, leftSeekCount)
                        rightSeekCount = 0
                    }
                    debouncer.start(resetRunnable)
                }
            }
        }
        return true
    }

    // 构造方法
    init {
        detector = GestureDetector(context, this)
        detector.setOnDoubleTapListener(this)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume baseline taken on each press in onTouch reads the same music stream.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentBrightness = DisplayUtils.getScreenBrightness(context)
        edgeMarginPx = DisplayUtils.dpToPx(context, 24)
    }
}
