/*
 * Builds image requests for a given URI. Every request shares the same optional transformation, a
 * fixed estimated scale of 2.0, and headers bundled from the tag.
 */
package com.naver.gfpsdk.internal.provider

import ad.core.ResourceRequest
import android.net.Uri
import image.ImageTransform
import image.ImageRequest

class ImageRequestFactory(
    val tag: String,
    private val transformation: ImageTransform? = null
) {

    fun createRequest(source: Uri): ImageRequest {
        return ImageRequest(
            uri = source,
            estimatedScale = 2.0,
            transformation = transformation,
            headers = ResourceRequest.createBundle(tag),
        )
    }
}
