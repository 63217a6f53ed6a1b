/*
 * Decodes an ad creative's image stream into a Bitmap in two passes and refuses any image whose
 * estimated memory use is over a byte limit. decode accepts only AdCreativeBuilder providers and
 * passes their stream to decodeStream. decodeStream first reads just the image bounds and compares
 * width times height times four bytes with the limit, then rewinds and decodes the pixels.
 * SizeLimitedFactory gives its threshold to each decoder it creates, and its default of 0 selects
 * MAX_BITMAP_BYTES.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.VisibleForTesting
import app.ad.provider.AdCreativeBuilder
import app.ad.provider.AdProvider
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt

/**
 * This decoder reads the image information in advance and decides whether to start decoding the
 * bitmap according to the total size of the image. The image information is read quickly by setting
 * the read parameter [BitmapFactory.Options.inJustDecodeBounds] to true.
 */
class SizeLimitedDecoder(
    fetchResult: AdProvider,
    private val thresholdBytes: Int
) : BitmapDecoder(fetchResult) {

    companion object {
        /**
         * Serves as the fallback size limit and as the mark read-limit, so the bounds pass may
         * read up to this many bytes and still rewind.
         */
        const val MAX_BITMAP_BYTES = 16777215
        /**
         * Four bytes per pixel, as in ARGB_8888.
         */
        const val BYTES_PER_PIXEL = 4.0
    }

    /**
     * Any other AdProvider type throws NoWhenBranchMatchedException rather than an IOException.
     */
    @Throws(IOException::class)
    override fun decode(): Bitmap? = when (fetchResult) {
        is AdCreativeBuilder -> fetchResult.inputStream.let(::decodeStream)
        else -> throw NoWhenBranchMatchedException()
    }

    @Throws(IOException::class)
    fun decodeStream(inputStream: InputStream): Bitmap? {
        // A threshold of zero or less means no limit was set, so the fallback applies.
        val imgSizeThreshold = if (thresholdBytes <= 0) MAX_BITMAP_BYTES else thresholdBytes

        // A null bitmap from the full decode becomes an IOException, so this never actually
        // returns null; use closes the streams either way.
        return inputStream.use { stream ->
            try {
                BufferedInputStream(stream).use {
                    // Marks the start so the stream can be rewound after the bounds pass has read
                    // the header.
                    it.mark(MAX_BITMAP_BYTES)
                    val options = createOptions().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeStream(it, null, options)

                    // For example, 2000 x 2000 x 4 = 16,000,000 bytes, which passes the fallback
                    // of 16,777,215, while 2100 x 2100 x 4 = 17,640,000 bytes is refused.
                    val imgSizeInByte = options.outWidth * options.outHeight * BYTES_PER_PIXEL
                    if (imgSizeInByte > imgSizeThreshold) {
                        // 16,777,215 / 1024 = 16383 as an integer, and 16383 / 1024F is about
                        // 15.99, which rounds to 16 for the message.
                        val imgSizeThresholdInMb = (imgSizeThreshold / 1024 / 1024F).roundToInt()
                        throw IOException(
                            "Failed to decode bitmap. Bitmap size is bigger than $imgSizeThresholdInMb mb (w: ${options.outWidth}, h: ${options.outHeight})."
                        )
                    } else {
                        // The same options are reused for the real decode, which now produces
                        // pixels.
                        options.inJustDecodeBounds = false
                    }

                    // Rewinds to the mark; BufferedInputStream throws IOException here if more
                    // than the read-limit was consumed.
                    it.reset()
                    BitmapFactory.decodeStream(it, null, options)
                }
            } catch (oom: OutOfMemoryError) {
                // Out-of-memory in either pass becomes an IOException, so callers handle one
                // failure type.
                throw IOException("Failed to decode bitmap.", oom)
            }
        } ?: throw IOException("Failed to decode bitmap. bitmap is null.")
    }

    @VisibleForTesting
    fun createOptions(): BitmapFactory.Options = BitmapFactory.Options()

    class SizeLimitedFactory(private val thresholdBytes: Int = 0) : BitmapDecoder.Factory {
        // Every decoder this factory creates gets the same threshold.
        override fun create(fetchResult: AdProvider): BitmapDecoder = SizeLimitedDecoder(fetchResult, thresholdBytes)
    }

}
