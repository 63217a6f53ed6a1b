package app.image.decode

import android.graphics.Bitmap
import app.ad.provider.AdProvider
import java.io.IOException

/**
 * 从 fetchResult 生成 Bitmap
 * [SizeLimitedDecoder] Bitmap 生成前判断快图大小，超过规定值则抛出 IOException 终止解析。
 */
abstract class BitmapDecoder(val fetchResult: AdProvider) {

    /**
     * Responsible for creating an instance of [BitmapDecoder]
     */
    fun interface Factory {
        /**
         * Implementations may return null, so callers must handle having no decoder for a result.
         */
        fun create(fetchResult: AdProvider): BitmapDecoder?
    }

    /**
     * Create bitmap
     */
    @Throws(IOException::class)
    abstract fun decode(): Bitmap?

}
