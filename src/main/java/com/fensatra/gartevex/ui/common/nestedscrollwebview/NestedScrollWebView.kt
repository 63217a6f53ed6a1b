/*
 * A WebView that works as a nested scrolling child, sharing vertical drags and flings with a
 * nested scrolling parent. On a touch move it first offers the finger's vertical delta to the
 * parent with dispatchNestedPreScroll. It then shifts a copy of the event by what the parent took
 * and passes that copy to WebView. Afterwards it reports the consumed and unconsumed parts. On
 * release it runs its own OverScroller fling, and computeScroll reports each frame of it as a
 * non-touch nested scroll. Gestures are sorted into vertical or horizontal by dp thresholds, and a
 * listener hears when horizontal mode starts or ends.
 */
package com.fensatra.gartevex.ui.common.nestedscrollwebview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import scroll.ScrollListener
import app.device.util.DisplayUtils
import kotlin.math.abs

/**
 * Web View supporting NestedScrollingChild
 *
 * - Helps the NestedScrollingParent to intercept the pre scroll from the NestedScrollingChild for better
 *   synchronizing both NestedScrollingChild and its parent during the scroll.
 * - Helps the NestedScrollingParent to scroll before the WebView is actually scrolled for better
 *   synchronizing both views while scrolling.
 *
 */

abstract class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild3 {
    /**
     * Obtained at the start of every touch event if null, and set back to null on up, on cancel
     * and on the horizontal move path. An UP after that path therefore reads an empty tracker and
     * starts no fling.
     */
    private var velocityTracker: VelocityTracker? = null

    // Flinger
    private val scroller: OverScroller
    /**
     * The scroller's currY from the previous frame, so computeScroll can take a per-frame delta.
     * startFling seeds it with scrollY, and it is reset to 0 when the fling ends.
     */
    private var lastFlingY = 0
    /**
     * Uses screen coordinates, so the delta is not changed when the parent moves or offsets this
     * view during a nested scroll.
     */
    private var lastRawY = 0

    // Fling Params
    private val minFlingVelocity: Int
    /**
     * Both bounds come from ViewConfiguration in pixels per second: the max caps the tracker's
     * velocity, and the min is the threshold a release must pass to fling.
     */
    private val maxFlingVelocity: Int

    // DownX
    private var downX = 0f

    // DownY
    private var downY = 0f

    // 수평 스크롤링 여부
    var onlyHorizontalScroll: Boolean = false

    // 수직 스크롤링 여부
    var onlyVerticalScroll: Boolean = false

    // 수직 스크롤 시작 여부
    private var verticalScrollStarted = false

    /**
     * Set horizontal scroll status listener
     */
    var onHorizontalScrollStatusListener: ScrollListener? = null

    // Nested Scroll pre-calculations
    private val consumedBuffer = IntArray(2)
    /**
     * Reused on every move to avoid allocations; after a pre-scroll, consumedBuffer[1] holds the
     * vertical pixels the parent took.
     */
    private val offsetBuffer = IntArray(2)

    //--------------------------
    // Nested scrolling
    //--------------------------
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)

    /**
     * This block must stay below the nestedScrollingHelper declaration, because the
     * isNestedScrollingEnabled setter goes through the helper and initializers run in source
     * order.
     */
    init {
        // Enable nested scrolling
        isNestedScrollingEnabled = true

        scroller = OverScroller(this.context)
        val configuration: ViewConfiguration = ViewConfiguration.get(this.context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
    }

    /**
     * Fling the scroller with the provided velocity and start the nested scroll.
     *
     * @param velocityY The initial velocityY to fling with.
     */
    private fun startFling(velocityY: Int) {
        // Non-touch nested scroll is started before the fling so the parent receives the
        // dispatches from computeScroll. The fling keeps x fixed and leaves y unbounded, and
        // lastFlingY matches the fling's start y so the first frame delta is measured from
        // scrollY. The invalidate schedules the first computeScroll.
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        scroller.fling(
            scrollX, scrollY,
            0, velocityY,
            0, 0,
            Int.MIN_VALUE, Int.MAX_VALUE,
            0, 0
        )
        lastFlingY = scrollY
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Init velocity tracker
     */
    private fun initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * Recycle it
     */
    private fun recycleVelocityTracker() {
        velocityTracker?.let {
            it.recycle()
            velocityTracker = null
        }
    }

    /**
     * Every NestedScrollingChild method below only delegates to the helper, which keeps track of
     * the parent separately for touch and non-touch types.
     */
    override fun setNestedScrollingEnabled(flag: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = flag
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent()
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type, consumed
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(
            dx, dy, consumed, offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(
            dx, dy, consumed, offsetInWindow, type
        )
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(
            velocityX, velocityY, consumed
        )
    }

    //--------------------------
    // Touch event
    //--------------------------
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Init velocity tracker
        initVelocityTracker()

        // Event duplicated
        val copiedEvent = MotionEvent.obtain(event)

        // Get action
        val action = event.action
        // Offsets are applied only to the copy, so the caller's event is left unchanged; every
        // branch recycles the copy before it returns. event.action keeps pointer-index bits, so
        // secondary-pointer events match no branch and reach WebView unchanged.
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawY = event.rawY.toInt()
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                velocityTracker!!.addMovement(copiedEvent)

                // If fling is not over, stop it
                scroller.computeScrollOffset()
                // Updating and then aborting the running fling lets a new touch stop it; the next
                // computeScroll then ends the non-touch nested scroll.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                downX = event.x
                downY = event.y
                onlyHorizontalScroll = false
                // Each new gesture starts with no direction chosen, and the listener is told
                // horizontal mode is off.
                onHorizontalScrollStatusListener?.onScrollChanged(false, scrollY)
                verticalScrollStarted = false
                onlyVerticalScroll = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The vertical path is taken once vertical is locked, or while no horizontal lock
                // exists and x drift from the down point stays within the convertDpToPx(50)
                // threshold.
                if (onlyVerticalScroll || (!onlyHorizontalScroll && abs(event.x - downX) <= DisplayUtils.convertDpToPx(
                        50
                    ))
                ) {
                    // 수직 인식 거리 50dp
                    if (abs(event.y - downY) > DisplayUtils.convertDpToPx(50)
                    ) {
                        // Locking vertical keeps later moves on this path even if x drift grows
                        // past the threshold.
                        onlyVerticalScroll = true
                    }
                    val rawY = event.rawY.toInt()
                    // The sign follows the scroll direction: lastRawY 500 and rawY 480 give deltaY
                    // 20, with the finger moving up.
                    var deltaY = lastRawY - rawY

                    // Pre scroll to neighbours
                    if (dispatchNestedPreScroll(0, deltaY, consumedBuffer, offsetBuffer)) {
                        // Shift the event by what the parent consumed
                        copiedEvent.offsetLocation(0f, consumedBuffer[1].toFloat())
                        // If the parent takes 15 of a 20 px delta, deltaY drops to 5, and the copy
                        // was shifted by 15 so WebView sees only 5 px of travel.
                        deltaY -= consumedBuffer[1]
                    }
                    // Stores the raw, unshifted position, so the next delta is the finger's real
                    // movement.
                    lastRawY = rawY

                    // Scroll ourself
                    var unconsumedY: Int
                    val oldY = scrollY
                    // At scrollY 0 the whole delta is reported unconsumed. Otherwise only the part
                    // passing above the top is: scrollY 10 and deltaY -25 give unconsumedY -15,
                    // while a move that stays in range gives 0.
                    if (oldY == 0) {
                        unconsumedY = deltaY
                    } else {
                        unconsumedY = oldY + deltaY
                        if (unconsumedY < 0) {
                            // Part above the top is left unconsumed
                            copiedEvent.offsetLocation(0f, (-unconsumedY).toFloat())
                        } else {
                            unconsumedY = 0
                        }
                    }
                    velocityTracker!!.addMovement(copiedEvent)
                    val selfHandled = super.onTouchEvent(copiedEvent)
                    // The copy is recycled here because this path returns early and skips the
                    // shared tail. The following dispatch reports deltaY minus unconsumedY as
                    // consumed.
                    copiedEvent.recycle()

                    // Post self scroll to neighbours
                    dispatchNestedScroll(
                        0, deltaY - unconsumedY,
                        0, unconsumedY,
                        offsetBuffer
                    )
                    return selfHandled
                } else {
                    // Once horizontal is chosen it stays until up or cancel, and the listener is
                    // told true on each move.
                    onlyHorizontalScroll = true
                    copiedEvent.recycle()
                    onHorizontalScrollStatusListener?.onScrollChanged(true, scrollY)
                    // While y travel stays within the 70 dp threshold, the original event goes to
                    // WebView and fling tracking is dropped. Once it goes past,
                    // verticalScrollStarted makes every later move of this gesture return true
                    // without reaching WebView.
                    if (!verticalScrollStarted && !(abs(event.y - downY) > DisplayUtils.convertDpToPx(70))) {
                        lastFlingY = 0
                        recycleVelocityTracker()
                        return super.onTouchEvent(event)
                    }
                    verticalScrollStarted = true
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // The units are px per second, capped at the max. The result is negated so that an
                // upward flick gives positive velocity, matching deltaY. stopNestedScroll() ends
                // only the touch-type scroll, leaving the fling's non-touch one running.
                velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocityY = (-velocityTracker!!.yVelocity).toInt()
                if (abs(velocityY) > minFlingVelocity) {
                    startFling(velocityY)
                }
                stopNestedScroll()
                recycleVelocityTracker()
                onlyHorizontalScroll = false
                onHorizontalScrollStatusListener?.onScrollChanged(false, scrollY)
                verticalScrollStarted = false
                onlyVerticalScroll = false
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel resets as UP does but never flings; onlyVerticalScroll is left as is and
                // cleared by the next DOWN.
                stopNestedScroll()
                recycleVelocityTracker()
                onlyHorizontalScroll = false
                onHorizontalScrollStatusListener?.onScrollChanged(false, scrollY)
                verticalScrollStarted = false
            }
        }
        // DOWN, UP, CANCEL and unmatched actions all end here, passing the copy to WebView.
        val handled = super.onTouchEvent(copiedEvent)
        copiedEvent.recycle()
        return handled
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            val x = scroller.currX
            val y = scroller.currY
            // Each frame moves this class's view by nothing itself; it only reports dy through the
            // nested scroll. At scrollY 30 with dy -50, newY is -20, so -30 is reported consumed
            // and -20 unconsumed.
            val dy = y - lastFlingY
            if (dy != 0) {
                val oldY = scrollY
                var selfConsumedY = 0
                var unconsumedY = 0
                if (oldY == 0) {
                    unconsumedY = dy
                } else {
                    val newY = oldY + dy
                    if (newY < 0) {
                        selfConsumedY = -oldY
                        unconsumedY = newY
                    } else {
                        unconsumedY = 0
                        selfConsumedY = dy
                    }
                }
                dispatchNestedScroll(
                    0, selfConsumedY,
                    0, unconsumedY,
                    null,
                    ViewCompat.TYPE_NON_TOUCH
                )
            }
            lastFlingY = y
            // Frames keep being requested while the scroller runs.
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            // When the fling ends or is aborted, the non-touch nested scroll is stopped only if a
            // parent still holds it, and lastFlingY is reset for the next fling.
            if (hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            }
            lastFlingY = 0
        }
    }

    companion object {
        private val TAG = NestedScrollWebView::class.java.simpleName
    }
}
