/*
 * A horizontal scroll container that hands its child the available width as a size hint while
 * letting it grow wider, and that stops its parent from taking over a gesture it can scroll. The
 * touch handling engages only when the content can actually scroll.
 */
package com.naver.gfpsdk.internal.provider.admute

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

class InterceptingHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val canScrollAnyDirection: Boolean
        get() = canScrollHorizontally(1) || canScrollHorizontally(-1)

    /**
     * The width spec carries the parent size minus padding but in UNSPECIFIED mode, so a child
     * that reads the size can fit the visible width yet still measure wider and scroll; height
     * follows the normal layout-params rules.
     */
    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams
        val padding = paddingLeft + paddingRight
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            Math.max(0, MeasureSpec.getSize(parentWidthMeasureSpec) - padding),
            MeasureSpec.UNSPECIFIED
        )
        val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
            parentHeightMeasureSpec, paddingTop + paddingBottom, lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        val lp = child.layoutParams as MarginLayoutParams
        // Same as measureChild, but margins and widthUsed are also subtracted, with the result
        // clamped at 0.
        val padding = paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            Math.max(0, MeasureSpec.getSize(parentWidthMeasureSpec) - padding),
            MeasureSpec.UNSPECIFIED
        )
        val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
            parentHeightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin
                    + heightUsed, lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        parent?.let {
            // Content that fits without scrolling returns false here and never touches the parent,
            // leaving it free to handle the gesture.
            if (!canScrollAnyDirection) return false

            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> it.requestDisallowInterceptTouchEvent(true) // 스크롤 가능한 경우 부모가 터치 이벤트를 가로채지 않도록 한다.
                // Releasing at gesture end lets the parent intercept later gestures again.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> it.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
