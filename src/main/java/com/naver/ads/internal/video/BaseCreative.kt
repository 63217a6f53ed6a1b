/*
 * Holds the attributes shared by every creative type, read once from a Creative2 at construction.
 * Subclasses define the typed result and the wrapper resolution step.
 */
package com.naver.ads.internal.video

import ad.vast.Creative2
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.UniversalAdId

internal abstract class BaseCreative<T> internal constructor(creative: Creative2) {

    abstract fun getResult(): T

    val id: String? = creative.id

    val adId: String? = creative.adId

    val sequence: Int? = creative.sequence

    val apiFramework: String? = creative.apiFramework

    val universalAdIds: List<UniversalAdId> = creative.universalAdIds

    val creativeExtensions: List<Extension> = creative.creativeExtensions

    /**
     * Each subclass must supply both getResult and this step.
     */
    internal abstract fun resolve(resolvedWrapper: WrapperSummary)
}
