/*
 * A text view with the same decorator wiring as the image view. XML attributes for resize mode,
 * aspect ratio, per-corner radii and border are read once in init and handed to a ViewDecorator.
 * onMeasure, draw, dispatchDraw and onSizeChanged run through it. The view also turns off font
 * padding and, on API 28 and above, fallback line spacing. The class is open, so subclasses
 * inherit this routing unless they override it.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.fensatra.gartevex.R

open class NasTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    /**
     * The callbacks reach TextView's own measure and draw code, so the decorator never re-enters
     * these overrides. The lazy instance is first built by the init block's first setter call.
     */
    private val nasViewDecorator: ViewDecorator by lazy {
        ViewDecorator(
            this,
            { widthMeasureSpec: Int, heightMeasureSpec: Int -> super.onMeasure(widthMeasureSpec, heightMeasureSpec) },
            { canvas: Canvas -> super.draw(canvas) },
            { canvas: Canvas -> super.dispatchDraw(canvas) },
        )
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NasTextView)

        val keyResizeMode = R.styleable.NasTextView_naver__ads__resize_mode
        val defaultResizeMode = ResizeMode.FIT
        // Missing or unrecognized mode values resolve to FIT.
        val resizeMode =
            ResizeMode.parse(a.getInt(keyResizeMode, defaultResizeMode.key)) ?: defaultResizeMode
        this.nasViewDecorator.setResizeMode(resizeMode)

        val keyAspectRatio = R.styleable.NasTextView_naver__ads__aspect_ratio
        // The value is -1 when the attribute is absent, which leaves measuring to TextView alone.
        val aspectRatio = a.getFloat(keyAspectRatio, -1f)
        this.nasViewDecorator.setAspectRatio(aspectRatio)

        val keyCornerRadius = R.styleable.NasTextView_naver__ads__corner_radius
        // This shared radius, 0 by default, is used for any corner whose own attribute is absent.
        val cornerRadius = a.getDimension(keyCornerRadius, 0f)
        this.nasViewDecorator.setCornerRadii(
            a.getDimension(R.styleable.NasTextView_naver__ads__corner_radius_top_left, cornerRadius),
            a.getDimension(
                R.styleable.NasTextView_naver__ads__corner_radius_top_right,
                cornerRadius,
            ),
            a.getDimension(
                R.styleable.NasTextView_naver__ads__corner_radius_bottom_right,
                cornerRadius,
            ),
            a.getDimension(
                R.styleable.NasTextView_naver__ads__corner_radius_bottom_left,
                cornerRadius,
            ),
        )

        val keyBorderColor = R.styleable.NasTextView_naver__ads__border_color
        // The border color defaults to transparent and the width below defaults to 0.
        val borderColor = a.getColor(keyBorderColor, Color.TRANSPARENT)
        this.nasViewDecorator.setBorderColor(borderColor)

        val keyBorderWidth = R.styleable.NasTextView_naver__ads__border_width
        val borderWidth = a.getDimension(keyBorderWidth, 0f)
        this.nasViewDecorator.setBorderWidth(borderWidth)

        // The array is released after the last read; reading it afterwards is not allowed.
        a.recycle()

        // Text is measured without extra font padding above and below.
        includeFontPadding = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // NOTE: For API 28 and above, set fallbackLineSpacing value to false.
            isFallbackLineSpacing = false
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        this.nasViewDecorator.dispatchDraw(canvas)
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        // All drawing is handed to the decorator, which holds the base draw as a callback.
        this.nasViewDecorator.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring goes through the aspect-ratio logic, which always calls TextView's measure at
        // least once.
        this.nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The base view is updated first, then the decorator.
        this.nasViewDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    fun setAspectRatio(aspectRatio: Float) {
        this.nasViewDecorator.setAspectRatio(aspectRatio)
    }

    fun setAspectRatioListener(aspectRatioListener: AspectRatioListener?) {
        this.nasViewDecorator.setAspectRatioListener(aspectRatioListener)
    }

    fun setBorderColor(borderColor: Int) {
        this.nasViewDecorator.setBorderColor(borderColor)
    }

    fun setBorderWidth(borderWidth: Float) {
        this.nasViewDecorator.setBorderWidth(borderWidth)
    }

    fun setCornerRadius(cornerRadius: Float) {
        this.nasViewDecorator.setCornerRadius(cornerRadius)
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        this.nasViewDecorator.setResizeMode(resizeMode)
    }
}
