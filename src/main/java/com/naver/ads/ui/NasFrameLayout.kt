/*
 * Wraps FrameLayout so that measuring and both draw passes go through a lazily created
 * ViewDecorator, which holds the resize mode, aspect ratio, corner radii and border settings. init
 * reads those settings from XML attributes and hands them to the decorator. After that, the
 * overrides forward onMeasure, draw, dispatchDraw and onSizeChanged to it. The decorator reaches
 * FrameLayout's own measure and draw behavior only through the three lambdas that call the super
 * methods. The public setters pass runtime changes to the same decorator.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fensatra.gartevex.R.styleable as UiStyleables

open class NasFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Measuring and drawing are delegated to the decorator, which calls back into the super implementations.
    private val nasViewDecorator: ViewDecorator by lazy {
        // Each lambda's super call is bound to this class, so when the decorator invokes it,
        // FrameLayout's implementation runs rather than these overrides, which avoids recursion.
        ViewDecorator(
            view = this,
            superOnMeasureDispatcher = {
                widthMeasureSpec, heightMeasureSpec ->
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            },
            superDrawDispatcher = {
                super.draw(it)
            },
            superDispatchDrawDispatcher = {
                super.dispatchDraw(it)
            },
        )
    }

    init {
        context.obtainStyledAttributes(attrs, UiStyleables.NasFrameLayout).apply {
            // A value that ResizeMode.parse cannot map yields null and falls back to FIT.
            nasViewDecorator.setResizeMode(
                ResizeMode.parse(
                    getInt(
                        UiStyleables.NasFrameLayout_naver__ads__resize_mode,
                        ResizeMode.FIT.key
                    )
                ) ?: ResizeMode.FIT
            )
            // Without an aspect_ratio attribute, -1f is passed on to the decorator.
            nasViewDecorator.setAspectRatio(
                getFloat(
                    UiStyleables.NasFrameLayout_naver__ads__aspect_ratio,
                    -1f
                )
            )
            // The shared corner_radius is the default for each corner attribute. For example,
            // corner_radius=8dp with corner_radius_top_left=0dp gives top-left 0 and 8dp for the
            // other three corners, in pixels.
            getDimension(
                UiStyleables.NasFrameLayout_naver__ads__corner_radius,
                0f
            ).let { default ->
                nasViewDecorator.setCornerRadii(
                    topLeft = getDimension(
                        UiStyleables.NasFrameLayout_naver__ads__corner_radius_top_left,
                        default
                    ),
                    topRight = getDimension(
                        UiStyleables.NasFrameLayout_naver__ads__corner_radius_top_right,
                        default
                    ),
                    bottomRight = getDimension(
                        UiStyleables.NasFrameLayout_naver__ads__corner_radius_bottom_right,
                        default
                    ),
                    bottomLeft = getDimension(
                        UiStyleables.NasFrameLayout_naver__ads__corner_radius_bottom_left,
                        default
                    )
                )
            }
            // Unless XML sets them, the border color is transparent and the border width is zero.
            nasViewDecorator.setBorderColor(
                getColor(
                    UiStyleables.NasFrameLayout_naver__ads__border_color,
                    Color.TRANSPARENT
                )
            )
            nasViewDecorator.setBorderWidth(
                getDimension(UiStyleables.NasFrameLayout_naver__ads__border_width, 0f)
            )
        }.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    /**
     * super.draw is not called here; it is reached only through the superDrawDispatcher lambda
     * given to the decorator.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * FrameLayout's handler runs first, and then the decorator receives the same sizes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        nasViewDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    fun setAspectRatio(aspectRatio: Float) {
        nasViewDecorator.setAspectRatio(aspectRatio)
    }

    fun setAspectRatioListener(aspectRatioListener: AspectRatioListener?) {
        nasViewDecorator.setAspectRatioListener(aspectRatioListener)
    }

    fun setBorderColor(borderColor: Int) {
        nasViewDecorator.setBorderColor(borderColor)
    }

    fun setBorderWidth(borderWidth: Float) {
        nasViewDecorator.setBorderWidth(borderWidth)
    }

    /**
     * Sets a single radius; the four-corner overload below forwards each corner separately.
     */
    fun setCornerRadius(cornerRadius: Float) {
        nasViewDecorator.setCornerRadius(cornerRadius)
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }

    /**
     * The arguments follow clockwise order from top-left, matching the order setCornerRadii takes.
     */
    open fun setCornerRadius(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        nasViewDecorator.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
    }
}
