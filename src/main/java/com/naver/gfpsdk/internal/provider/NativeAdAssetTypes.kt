package com.naver.gfpsdk.internal.provider

/*
 * The asset types of NativeAdAssets under the names some callers give them: a text asset is a
 * LabelResource and an image asset an ImageResource.
 */

typealias TextAsset = LabelResource

typealias ImageAsset = ImageResource
