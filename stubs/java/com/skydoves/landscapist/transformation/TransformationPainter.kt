// Stand-in for the image transformation library's painter (not served): draws the transformed
// bitmap in place of the original painter, at the original painter's size.
package com.skydoves.landscapist.transformation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize

class TransformationPainter(
    private val imageBitmap: ImageBitmap,
    private val painter: Painter,
) : Painter() {

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        drawImage(imageBitmap, dstSize = IntSize(size.width.toInt(), size.height.toInt()))
    }
}
