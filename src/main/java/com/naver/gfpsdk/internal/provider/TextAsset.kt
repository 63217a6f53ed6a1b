package com.naver.gfpsdk.internal.provider

/** A text asset of NativeAdAssets (getTextAsset), under the name the slot templates give it. */
typealias TextAsset = LabelResource
