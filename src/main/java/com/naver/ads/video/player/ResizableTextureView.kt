/*
 * Measures a texture surface so its size follows a stored aspect ratio under one of several resize
 * modes, then applies an optional transform matrix to the content. onMeasure turns the parent's
 * spec sizes into a width and height. onLayout and setTransformOption both call applyTransform, so
 * the matrix is rebuilt whenever the measured size or the option changes.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import ads.companion.TransformOption

class ResizableTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    /**
     * Mode codes used by onMeasure are 0 fit, 1 fit width, 2 fit height and 4 fill. Any other
     * value keeps the parent's sizes.
     */
    private var resizeType: Int = 0
    private var transformOption: TransformOption? = null
    private var aspectRatio = DEFAULT_ASPECT_RATIO

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val originWidth = MeasureSpec.getSize(widthMeasureSpec)
        val originHeight = MeasureSpec.getSize(heightMeasureSpec)
        var width = originWidth
        var height = originHeight
        val viewRatio = width / height.toFloat()
        // A positive value means the content is wider than the view. For example, a 1080x1080 spec
        // at 16:9 gives 1.778 / 1 - 1 = 0.778.
        val aspectDeformation = aspectRatio / viewRatio - 1

        when (resizeType) {
            // fit width
            1 -> {
                height = (width / aspectRatio).toInt()
            }
            // fit height
            2 -> {
                width = (height * aspectRatio).toInt()
            }
            // fill
            4 -> {
                // Fill covers the view by growing the short side. With the 1080x1080 example, the
                // width becomes 1080 * 1.778, which is 1920, so the result is 1920x1080.
                if (aspectDeformation > 0) {
                    width = (height * aspectRatio).toInt()
                } else {
                    height = (width / aspectRatio).toInt()
                }
            }
            // fit
            0 -> {
                // An unspecified height spec usually carries no usable size, so the height is
                // derived from the width alone.
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    height = (width / aspectRatio).toInt()
                } else {
                    // Fit keeps the whole frame inside the view. With the 1080x1080 example, the
                    // height becomes 1080 / 1.778, which is 607, so the result is 1080x607.
                    if (aspectDeformation > 0) {
                        height = (width / aspectRatio).toInt()
                    } else {
                        width = (height * aspectRatio).toInt()
                    }
                }
            }
            else -> {}
        }

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    fun setAspectRatio(aspectRatio: Float) {
        // Zero and negative ratios are ignored, and layout is requested only on an actual change.
        if (aspectRatio > 0f && this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio
            requestLayout()
        }
    }

    fun setResizeType(resizeType: Int) {
        // Layout is requested only when the mode actually changes.
        if (this.resizeType != resizeType) {
            this.resizeType = resizeType
            requestLayout()
        }
    }

    fun setTransformOption(value: TransformOption?) {
        // The transform is applied right away using the last measured size, and onLayout applies
        // it again once the size changes.
        transformOption = value
        applyTransform()
    }

    fun setTransformOptions(
        anchorType: Int = Gravity.TOP,
        targetWidth: Float = 0f,
        targetHeight: Float = 0f,
        translateX: Float = 0f,
        translateY: Float = 0f,
    ) {
        setTransformOption(
            TransformOption(
                PointF(targetWidth, targetHeight),
                PointF(translateX, translateY),
                anchorType
            )
        )
    }

    fun getTransformOption(): TransformOption? = transformOption

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTransform()
    }

    fun applyTransform() {
        // A null option passes null, which clears any transform on the surface.
        setTransform(transformOption?.createScaleMatrix(measuredWidth, measuredHeight))
    }

    companion object {
        /**
         * The 16:9 ratio applies until setAspectRatio is given a positive value.
         */
        const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }
}
