/*
 * Builds a painter that draws a blurred copy of an image. The bitmap is first given a blur-ready
 * config, then blurred in capped passes, then wrapped together with the receiver painter in a
 * TransformationPainter. Both steps are remembered, so recompositions with the same inputs reuse
 * them.
 */
package com.skydoves.landscapist.transformation.blur

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.transformation.RenderScriptToolkit
import com.skydoves.landscapist.transformation.TransformationPainter

@Composable
public fun Painter.rememberBlurPainter(imageBitmap: ImageBitmap, radius: Int): Painter {
  val bitmap =
    imageBitmap.asAndroidBitmap().run {
      var androidBitmap = this
      // Any config other than ARGB_8888 or ALPHA_8 is copied to an immutable ARGB_8888 bitmap.
      if (androidBitmap.config != Bitmap.Config.ARGB_8888 &&
        androidBitmap.config != Bitmap.Config.ALPHA_8
      ) {
        androidBitmap = copy(Bitmap.Config.ARGB_8888, false)
      }

      androidBitmap
    }

  // Applies the blur in passes of at most 25.
  fun Bitmap.iterativeBlur(radius: Int): Bitmap {
    var blurredBitmap = this
    val maxRadius = 25
    // For radius 60, times = 61 / 25 = 2 and remains = 11, giving one pass of 11 and then two
    // passes of 25.
    val times = (radius + 1) / maxRadius
    val remains = (radius + 1) % maxRadius
    blurredBitmap = RenderScriptToolkit.blur(blurredBitmap, remains)
    for (index in 0 until times) {
      blurredBitmap = RenderScriptToolkit.blur(blurredBitmap, maxRadius)
    }
    return blurredBitmap
  }

  // The blur runs again only when the image or the radius changes.
  val blurredBitmap = remember(imageBitmap, radius) { bitmap.iterativeBlur(radius) }
  return remember(this, blurredBitmap) {
    TransformationPainter(blurredBitmap.asImageBitmap(), this)
  }
}
