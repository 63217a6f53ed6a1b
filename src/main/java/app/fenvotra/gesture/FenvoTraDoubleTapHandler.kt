/*
 * Turns taps on a view into counted left or right double-tap seeks. onTouch passes each event to a
 * GestureDetector before its own handling, so onDoubleTapEvent has already marked a double tap
 * when onTouch sees the same press. After that, the detector's double-tap listener is removed, so
 * each later tap's release is counted in onTouch and sent to the listener at once. Every counted
 * release hands resetRunnable to debouncer.start, and every press calls debouncer.cancel.
 * commitSeek is reached only through resetRunnable; it sends the net count, clears the state and
 * reattaches the listener.
 */
package app.fenvotra.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.widget.RepeatEventTimer
import playertype.GestureType

/**
 * 实现播放器双击快进/回退手势
 */
@SuppressLint("SuspiciousIndentation")
class FenvoTraDoubleTapHandler(
    context: Context,
    private val listener: FenvoTraGestureEvent
) : View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    private val doubleTapMs: Long = 300L
    private var viewWidth = 0
    private var viewHeight = 0
    private var isTouching = false
    private var isRightHalf = false
    private var doubleTapPending = false
    private var doubleTapActive = false
    private var leftSeekCount = 0
    private var rightSeekCount = 0
    private var enabled = true

    private val detector: GestureDetector = GestureDetector(context, this)
    private val debouncer: RepeatEventTimer =
        RepeatEventTimer(doubleTapMs, true)
    private val resetRunnable = { commitSeek() }

    // OnDoubleTapListener
    // 用于处理双击手势
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    // OnDoubleTapListener
    // 用于处理双击手势
    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        if (!enabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Takes the side from the second tap's press; later presses in the same sequence
                // repeat this test in onTouch.
                isRightHalf = event.x > viewWidth * 0.5
                if (!doubleTapActive) {
                    doubleTapActive = true
                    doubleTapPending = true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (doubleTapPending) {
                    // Without a double-tap listener, further quick taps reach the detector as
                    // plain taps, so each one is counted in onTouch instead of being paired into a
                    // new double tap.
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
        return true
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
        // Suppressed during a sequence, so the extra seek taps are not also reported as single
        // taps.
        if (!doubleTapActive) listener.onSingleTap()
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Refreshed before the detector runs because onDoubleTapEvent reads viewWidth; with a null
        // view it is 0, and any tap with x above 0 counts as the right half.
        viewWidth = v?.width ?: 0
        viewHeight = v?.height ?: 0
        if (null != event) detector.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = event.x > viewWidth * 0.5
                debouncer.cancel()
                if (doubleTapActive)
                    isRightHalf = event.x > viewWidth * 0.5
            }
            MotionEvent.ACTION_UP -> {
                isTouching = false
                if (enabled && doubleTapActive) {
                    if (isRightHalf) {
                        // A side switch zeroes the other counter, so taps right, right, left leave
                        // left at 1 and right at 0.
                        listener.onDoubleTapSeek(GestureType.DOUBLE_TAP_RIGHT, ++rightSeekCount)
                        leftSeekCount = 0
                    } else {
                        listener.onDoubleTapSeek(GestureType.DOUBLE_TAP_LEFT, ++leftSeekCount)
                        rightSeekCount = 0
                    }
                    debouncer.start(resetRunnable)
                }
            }
        }
        return true
    }

    fun setEnabled(enable: Boolean) {
        enabled = enable
    }
    private fun commitSeek() {
        if (enabled == true) {
            // One counter is always 0 here, so the delta is the last side's count with a sign:
            // three right taps give 3, and one left tap after them gives -1.
            val delta = rightSeekCount - leftSeekCount
            listener.onSeekCommitted(delta)
            isRightHalf = false
            rightSeekCount = 0
            leftSeekCount = 0
            doubleTapActive = false
            detector.setOnDoubleTapListener(this)
        }
    }

    // 构造方法
    init {
        detector.setOnDoubleTapListener(this)
    }
}
