/*
 * Builds an ImageAsset that always uses a scale factor of 2.0. One constructor copies the
 * drawable, uri and size from an existing image and sets a new required size. The other takes the
 * parts directly, with the required size defaulting to the original, so an image of 300x200 stays
 * 300x200.
 */
package com.naver.gfpsdk.provider

import ad.mediation.ImageAsset
import android.graphics.drawable.Drawable
import android.net.Uri

public class NdaImage : ImageAsset {

    public constructor(
        image: ImageAsset,
        requiredWidth: Int,
        requiredHeight: Int
    ) : super(
        image.drawable,
        image.uri,
        IMAGE_SCALE_FACTOR,
        image.width,
        image.height,
        requiredWidth,
        requiredHeight
    )

    @JvmOverloads
    public constructor(
        drawable: Drawable?,
        uri: Uri,
        originalWidth: Int,
        originalHeight: Int,
        requiredWidth: Int = originalWidth,
        requiredHeight: Int = originalHeight
    ) : super(
        drawable,
        uri,
        IMAGE_SCALE_FACTOR,
        originalWidth,
        originalHeight,
        requiredWidth,
        requiredHeight
    )

    public companion object {
        // 이미지 scale 기본값
        public const val IMAGE_SCALE_FACTOR: Double = 2.0
    }
}
