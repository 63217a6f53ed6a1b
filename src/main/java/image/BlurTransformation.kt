/*
 * Blurs a bitmap in two steps. It first shrinks the bitmap by the sampling factor, then runs a
 * horizontal and then a vertical moving, triangle-weighted average over the RGB channels.
 * BlurTransformation exposes blurBitmap as an ImageTransform, and the companion's blur gives Java
 * callers the same routine as a static method. The horizontal pass writes unpacked channels into
 * r, g and b; the vertical pass reads those arrays and writes back into the pixel array, so the
 * two passes must run in that order.
 */
package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.abs

/**
 * A class that blurs the source image.
 */
class BlurTransformation(
    private val radius: Int = DEFAULT_RADIUS,
    private val sampling: Int = DEFAULT_SAMPLING
) : ImageTransform {
    /**
     * The key includes radius and sampling, so transforms with different settings get different
     * keys; for example, radius 25 with sampling 1 ends in "-25,1".
     */
    override val key: String = "${BlurTransformation::class.java.name}-$radius,$sampling"

    override fun transform(input: Bitmap): Bitmap = blurBitmap(input, radius, sampling)

    companion object {
        /**
         * @return A blurred bitmap
         */
        @JvmStatic
        fun blur(input: Bitmap, radius: Int, sampling: Int): Bitmap = blurBitmap(input, radius, sampling)

        private const val DEFAULT_RADIUS = 25
        private const val DEFAULT_SAMPLING = 1

        fun blurBitmap(input: Bitmap, radius: Int, sampling: Int): Bitmap {
            // A radius below 1 returns the input instance itself, skipping even the downscale that
            // sampling would apply.
            if (radius < 1) {
                return input
            }

            val w = input.width
            val h = input.height

            // Integer division sets the working size: a 100x60 input with sampling 2 gives a 50x30
            // bitmap, and that smaller bitmap is what gets blurred and returned.
            val bitmap = Bitmap.createBitmap(
                w / sampling,
                h / sampling,
                Bitmap.Config.ARGB_8888
            ).apply {
                density = input.density
            }

            val paint = Paint().apply {
                flags = Paint.FILTER_BITMAP_FLAG
            }

            // Scaling the canvas by 1/sampling draws the full input into the smaller bitmap, and
            // the filter flag smooths the reduction.
            Canvas(bitmap).apply {
                scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
                drawBitmap(input, 0f, 0f, paint)
            }

            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height

            val pix = IntArray(bitmapWidth * bitmapHeight)
            bitmap.getPixels(pix, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)

            val widthMinus1 = bitmapWidth - 1
            val heightMinus1 = bitmapHeight - 1
            val size = bitmapWidth * bitmapHeight
            val divide = radius + radius + 1

            val r = IntArray(size)
            val g = IntArray(size)
            val b = IntArray(size)
            var rsum: Int
            var gsum: Int
            var bsum: Int
            var i: Int
            var p: Int
            var p1: Int
            var yp: Int
            var yi = 0
            var yw = 0
            // Sized for the larger side, because the horizontal pass caches column indexes in it
            // and the vertical pass later reuses it for row offsets.
            val vMin = IntArray(bitmapWidth.coerceAtLeast(bitmapHeight))

            // Lookup table dividing a weighted sum by the total weight (radius + 1)^2
            val divsum = ((divide + 1) shr 1) * ((divide + 1) shr 1)
            // Each channel sum is at most 255 times divsum, so 256 * divsum entries cover every
            // index; with radius 25, divide is 51, divsum is 676 and lut holds 173056 entries.
            val lut = IntArray(256 * divsum)
            for (i in lut.indices) {
                lut[i] = i / divsum
            }

            // A ring buffer holding the divide pixels inside the current window, one RGB triple
            // each; stackpointer marks the centre pixel.
            val stack = Array(divide) { IntArray(3) }
            var routsum: Int
            var goutsum: Int
            var boutsum: Int
            var rinsum: Int
            var ginsum: Int
            var binsum: Int

            // Horizontal pass: for each row, sum holds the weighted total, outsum the plain total
            // of the centre and left half, and insum the plain total of the right half.
            for (y in 0 until bitmapHeight) {
                rinsum = 0
                ginsum = rinsum
                binsum = ginsum
                routsum = binsum
                goutsum = routsum
                boutsum = goutsum
                rsum = boutsum
                gsum = rsum
                bsum = gsum

                // Fills the window for x = 0; weights run 1 up to radius+1 and back to 1, so with
                // radius 1 the pixels at -1, 0 and 1 weigh 1, 2 and 1, which matches divsum 4.
                for (i in -radius..radius) {
                    // Offsets past either end are clamped, so the first or last pixel of the row
                    // is repeated to fill the window.
                    p = pix[yi + (i.coerceAtLeast(0)).coerceAtMost(widthMinus1)]
                    val sir = stack[i + radius]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = p and 0x0000ff
                    val bs = radius + 1 - abs(i)
                    rsum += sir[0] * bs
                    gsum += sir[1] * bs
                    bsum += sir[2] * bs
                    // The centre pixel (i = 0) counts in outsum; only pixels to its right count in
                    // insum.
                    if (i > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }
                }
                var stackpointer = radius
                for (x in 0 until bitmapWidth) {
                    r[yi] = (lut[rsum])
                    g[yi] = (lut[gsum])
                    b[yi] = (lut[bsum])
                    // Sliding the window one step lowers the weight of every centre and left-half
                    // pixel by one, which subtracting outsum achieves.
                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum
                    // Adding divide keeps the index non-negative; this slot holds the leftmost
                    // pixel, which leaves the window and is overwritten by the entering pixel.
                    val stackstart = stackpointer - radius + divide
                    val sir = stack[stackstart % divide]
                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]
                    // The entering column index depends only on x, so it is computed on the first
                    // row and reused for all later rows.
                    if (y == 0) {
                        vMin[x] = (x + radius + 1).coerceAtMost(widthMinus1)
                    }
                    p = pix[yw + vMin[x]]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = (p and 0x0000ff)

                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]

                    // Adding insum raises each right-half weight by one, which completes the
                    // slide.
                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum
                    // The pixel right of the old centre becomes the new centre, so it moves from
                    // insum into outsum.
                    stackpointer = (stackpointer + 1) % divide
                    val sir1 = stack[stackpointer % divide]
                    routsum += sir1[0]
                    goutsum += sir1[1]
                    boutsum += sir1[2]
                    rinsum -= sir1[0]
                    ginsum -= sir1[1]
                    binsum -= sir1[2]
                    yi += 1
                }
                yw += bitmapWidth
            }
            // Vertical pass: the same sliding scheme runs down each column, reading the
            // horizontally blurred channels.
            for (x in 0 until bitmapWidth) {
                rinsum = 0
                ginsum = rinsum
                binsum = ginsum
                routsum = binsum
                goutsum = routsum
                boutsum = goutsum
                rsum = boutsum
                gsum = rsum
                bsum = gsum
                // yp starts radius rows above the top, and max(0, yp) clamps those rows to row 0.
                yp = -radius * bitmapWidth
                i = -radius
                while (i <= radius) {
                    yi = 0.coerceAtLeast(yp) + x
                    val sir = stack[i + radius]
                    sir[0] = r[yi]
                    sir[1] = g[yi]
                    sir[2] = b[yi]
                    val bs = radius + 1 - abs(i)
                    rsum += r[yi] * bs
                    gsum += g[yi] * bs
                    bsum += b[yi] * bs
                    if (i > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }
                    // yp stops advancing once i reaches the last row index, so a window taller
                    // than the image repeats that row.
                    if (i < heightMinus1) {
                        yp += bitmapWidth
                    }
                    i += 1
                }
                yi = x
                var stackpointer = radius
                for (y in 0 until bitmapHeight) {
                    // Keeps the alpha of the downscaled pixel and replaces its RGB with the
                    // averaged values.
                    pix[yi] = ((pix[yi] and -0x1000000) or (lut[rsum] shl 16) or (lut[gsum] shl 8) or lut[bsum])
                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum
                    val stackstart = stackpointer - radius + divide
                    val sir = stack[stackstart % divide]
                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]

                    // Row offsets of entering pixels, already multiplied by the width, are cached
                    // while blurring the first column and reused for the other columns.
                    if (x == 0) {
                        vMin[y] = ((y + radius + 1).coerceAtMost(heightMinus1)) * bitmapWidth
                    }
                    p1 = x + vMin[y]
                    sir[0] = r[p1]
                    sir[1] = g[p1]
                    sir[2] = b[p1]

                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]

                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum

                    stackpointer = (stackpointer + 1) % divide
                    val sir1 = stack[stackpointer]
                    routsum += sir1[0]
                    goutsum += sir1[1]
                    boutsum += sir1[2]
                    rinsum -= sir1[0]
                    ginsum -= sir1[1]
                    binsum -= sir1[2]

                    yi += bitmapWidth
                }
            }
            // Writes the blurred pixels into the downscaled bitmap, which is the bitmap returned.
            bitmap.setPixels(pix, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
            return bitmap
        }
    }
}
