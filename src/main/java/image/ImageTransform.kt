package image

import android.graphics.Bitmap

/**
 * A interface for implementing image transformations.
 */
interface ImageTransform {
    /**
     * Unique identifier used for caching.
     * Make sure the keys are different to each other.
     */
    val key: String

    /**
     * Transforms the source bitmap as specified.
     *
     * @param input source bitmap
     * @return transformed bitmap
     */
    fun transform(input: Bitmap): Bitmap
}
