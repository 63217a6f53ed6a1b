package com.naver.gfpsdk.internal.provider

import ad.mediation.ImageAsset
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.Style

/**
 * Alt text and style are optional, while the image is always required.
 */
data class ImageResource(
    override val key: String,
    override val link: NativeData.Link? = null,
    val image: ImageAsset,
    val altText: String? = null,
    val style: Style? = null,
) : LinkedLabel {
    /** The image, under the name the asset readers use. */
    val imageValue: ImageAsset get() = image
}
