/*
 * Shows a still copy of what a ResizableTextureView is displaying. captureFrom copies the
 * texture's bitmap and transform, and setting frame keeps the shown image and the visibility in
 * step, so clearing the frame hides the view.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

internal class SavedFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var frame: Bitmap? = null
        set(value) {
            field = value
            setImageBitmap(value)
            visibility = if (value != null) View.VISIBLE else View.GONE
        }

    init {
        scaleType = ScaleType.MATRIX
    }

    fun captureFrom(textureView: ResizableTextureView) {
        frame = textureView.bitmap
        imageMatrix = textureView.getTransform(null)
    }

    fun clearFrame() {
        frame = null
    }
}
