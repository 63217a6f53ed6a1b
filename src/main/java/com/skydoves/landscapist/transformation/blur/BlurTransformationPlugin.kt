/*
 * Holds a blur radius, 10 by default, and composing it turns an image bitmap and its painter into
 * a blurred painter.
 */
package com.skydoves.landscapist.transformation.blur

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter

public data class BlurTransformationPlugin(val radius: Int = 10) {

  @Composable
  public fun compose(
    imageBitmap: ImageBitmap,
    painter: Painter,
  ): Painter {
    return painter.rememberBlurPainter(imageBitmap, radius)
  }
}
