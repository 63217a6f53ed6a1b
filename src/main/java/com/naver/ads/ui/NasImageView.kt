/*
 * An image view that hands its measuring and drawing to a ViewDecorator. The constructor reads
 * resize mode, aspect ratio, corner radii and border from XML attributes and passes them to the
 * decorator. onMeasure, draw, dispatchDraw and onSizeChanged then run through it, and the public
 * setters forward to it for changes at run time. The decorator receives the base ImageView's
 * measure and draw methods as callbacks.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import com.fensatra.gartevex.R

class NasImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * The lambdas call ImageView's own onMeasure, draw and dispatchDraw. Calling the view's
     * overrides instead would loop back into the decorator. The instance is created lazily on
     * first access, which happens at the latest in init.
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
        val a = context.obtainStyledAttributes(attrs, R.styleable.NasImageView)

        val keyResizeMode = R.styleable.NasImageView_naver__ads__resize_mode
        val defaultResizeMode = ResizeMode.FIT
        // An unknown integer makes parse return null, so the mode falls back to FIT, just as it
        // does when the attribute is absent.
        val resizeMode =
            ResizeMode.parse(a.getInt(keyResizeMode, defaultResizeMode.key)) ?: defaultResizeMode
        this.nasViewDecorator.setResizeMode(resizeMode)

        val keyAspectRatio = R.styleable.NasImageView_naver__ads__aspect_ratio
        // An absent attribute gives -1, which the aspect-ratio logic treats as off.
        val aspectRatio = a.getFloat(keyAspectRatio, -1f)
        this.nasViewDecorator.setAspectRatio(aspectRatio)

        val keyCornerRadius = R.styleable.NasImageView_naver__ads__corner_radius
        // Each corner attribute falls back to this shared radius, and the shared radius falls back
        // to 0. A single corner_radius therefore rounds all four corners unless a corner is set on
        // its own.
        val cornerRadius = a.getDimension(keyCornerRadius, 0f)
        this.nasViewDecorator.setCornerRadii(
            a.getDimension(
                R.styleable.NasImageView_naver__ads__corner_radius_top_left,
                cornerRadius,
            ),
            a.getDimension(
                R.styleable.NasImageView_naver__ads__corner_radius_top_right,
                cornerRadius,
            ),
            a.getDimension(
                R.styleable.NasImageView_naver__ads__corner_radius_bottom_right,
                cornerRadius,
            ),
            a.getDimension(
                R.styleable.NasImageView_naver__ads__corner_radius_bottom_left,
                cornerRadius,
            ),
        )

        val keyBorderColor = R.styleable.NasImageView_naver__ads__border_color
        // Without attributes, the border is transparent and 0 wide.
        val borderColor = a.getColor(keyBorderColor, Color.TRANSPARENT)
        this.nasViewDecorator.setBorderColor(borderColor)

        val keyBorderWidth = R.styleable.NasImageView_naver__ads__border_width
        val borderWidth = a.getDimension(keyBorderWidth, 0f)
        this.nasViewDecorator.setBorderWidth(borderWidth)

        // The TypedArray must not be read after recycle, so every attribute is fetched above.
        a.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        this.nasViewDecorator.dispatchDraw(canvas)
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        // The base draw is not called here; it is reachable only through the callback given to the
        // decorator.
        this.nasViewDecorator.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The base view is updated first, then the decorator receives the new size.
        super.onSizeChanged(w, h, oldw, oldh)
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
