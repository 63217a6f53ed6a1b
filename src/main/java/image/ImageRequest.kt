package image

import android.net.Uri
import android.os.Bundle

/**
 * One image to fetch: its address, the scale it is drawn at, an optional transformation and the
 * extras (such as the tag of the ad asset) handed back with the result.
 */
data class ImageRequest(
    val uri: Uri,
    val estimatedScale: Double = 1.0,
    val transformation: ImageTransform? = null,
    val headers: Bundle? = null,
) {
    val scale: Double get() = estimatedScale

    val extras: Bundle? get() = headers
}
