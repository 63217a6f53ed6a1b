/*
 * Builds ImageRequest objects that share one density factor, tagging each through
 * ResourceRequest.createBundle, with an optional transformation that defaults to null.
 */
package ad.core

import android.net.Uri
import image.ImageRequest
import image.ImageTransform

class ImageRequestFactory(val densityFactor: Double) {
    fun createImageRequest(source: Uri, tag: String, transformation: ImageTransform? = null): ImageRequest {
        return ImageRequest(source, densityFactor, transformation, ResourceRequest.createBundle(tag))
    }
}
