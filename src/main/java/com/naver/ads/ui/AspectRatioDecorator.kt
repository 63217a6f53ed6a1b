/*
 * Forces a view's measured size toward a target width-to-height ratio. measure first lets the base
 * view measure itself and compares that natural ratio with the target. If they differ by more than
 * 1 percent, it picks a new width or height by the resize mode and measures the base again with
 * exact specs. setAspectRatio and setResizeMode store a value and request a new layout only when
 * it changes. Each ratio check also queues a DeferredAspectUpdate run on the view, with at most
 * one post pending at a time.
 */
package com.naver.ads.ui

import android.view.View
import kotlin.math.absoluteValue

internal class AspectRatioDecorator(
    view: View,
    private val superOnMeasureDispatcher: ViewDelegate.OnMeasureListener,
) : ViewDelegate(view) {

    private val aspectUpdate = DeferredAspectUpdate()

    /**
     * A value of zero or below turns the ratio logic off, and measure then keeps the base view's
     * own size.
     */
    private var aspectRatio = -1f

    private var resizeMode = ResizeMode.FIT

    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs the base measure first, so measuredWidth and measuredHeight hold the natural size
        // used below.
        this.superOnMeasureDispatcher.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (this.aspectRatio <= 0) {
            return
        }

        var width = this.view.measuredWidth
        var height = this.view.measuredHeight

        val naturalAspectRatio = width / height.toFloat()
        // This is a relative test. A target of 1.5 against a natural 300/200 = 1.5 gives 0, so the
        // size stays; against 200/200 = 1.0 it gives 0.5, so the size is changed. If the measured
        // height is 0, the quotient is infinite or NaN, the test fails and the mode branch runs.
        if ((this.aspectRatio / naturalAspectRatio - 1).absoluteValue <= AspectRatioMismatch) {
            // NOTE: don't reset measured sizes
            this.aspectUpdate.schedule(this.aspectRatio, naturalAspectRatio, false)
            return
        }

        when (this.resizeMode) {
            ResizeMode.FIXED_WIDTH -> height = (width.toFloat() / this.aspectRatio).toInt()
            ResizeMode.FIXED_HEIGHT -> width = (height.toFloat() * this.aspectRatio).toInt()

            // A positive difference means the target is wider than the natural size. FIT keeps the
            // width and shrinks the height (200x200 at 1.5 becomes 200x133), while ZOOM keeps the
            // height and widens (200x200 becomes 300x200), which can exceed the space the parent
            // offered.
            ResizeMode.FIT -> if (this.aspectRatio / naturalAspectRatio - 1 > 0) {
                height = (width.toFloat() / this.aspectRatio).toInt()
            } else {
                width = (height.toFloat() * this.aspectRatio).toInt()
            }

            ResizeMode.ZOOM -> if (this.aspectRatio / naturalAspectRatio - 1 > 0) {
                width = (height.toFloat() * this.aspectRatio).toInt()
            } else {
                height = (width.toFloat() / this.aspectRatio).toInt()
            }

            else -> {}
        }

        this.aspectUpdate.schedule(this.aspectRatio, naturalAspectRatio, true)

        // Measures the base again with EXACTLY specs so the adjusted size becomes final; the toInt
        // calls above drop fractions.
        this.superOnMeasureDispatcher.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
    }

    fun setAspectRatio(aspectRatio: Float) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio
            this.view.requestLayout()
        }
    }

    fun setAspectRatioListener(aspectRatioListener: AspectRatioListener?) {
        // The listener is not kept, so resize results are not reported.
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode
            this.view.requestLayout()
        }
    }

    private inner class DeferredAspectUpdate : Runnable {
        private var targetAspectRatio = 0f
        private var naturalAspectRatio = 0f
        private var aspectRatioMismatch = false
        /**
         * Set while a post is queued, so repeated measures before the run queue only one post.
         */
        private var pending = false

        fun schedule(
            targetAspectRatio: Float,
            naturalAspectRatio: Float,
            aspectRatioMismatch: Boolean,
        ) {
            this.targetAspectRatio = targetAspectRatio
            this.naturalAspectRatio = naturalAspectRatio
            this.aspectRatioMismatch = aspectRatioMismatch
            if (!this.pending) {
                this.pending = true
                this@AspectRatioDecorator.view.post(this)
            }
        }

        override fun run() {
            this.pending = false
        }
    }

    companion object {
        private const val AspectRatioMismatch = 0.01f
    }
}
