/*
 * Flattens one VAST Wrapper into the values an AdResult needs when folding it into an ad. The
 * top-level fields are taken straight from the wrapper. The constructor then walks every creative
 * once, gathering linear tracking events, video clicks, non-linear tracking events and companion
 * click trackings into flat collections. Of the resolved creatives, only those that are
 * CompanionResolver instances are kept.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.Tracking

internal class WrapperSummary(wrapper: WrapperImpl) {
    val followAdditionalWrappers = wrapper.followAdditionalWrappers
    val allowMultipleAds = wrapper.allowMultipleAds
    val fallbackOnNoAd = wrapper.fallbackOnNoAd
    /**
     * These values refer to the wrapper's own collections; AdResult appends them into its own
     * lists rather than holding onto them.
     */
    val impressions = wrapper.impressions
    val vastAdTagUri = wrapper.vastAdTagUri
    val adSystem = wrapper.adSystem
    val errors = wrapper.errors
    val viewableImpression = wrapper.viewableImpression
    val adVerifications = wrapper.adVerifications
    val extensions = wrapper.extensions
    val blockedAdCategories = wrapper.blockedAdCategories
    val linearTrackingEvents = mutableListOf<Tracking>()
    val clickTrackings = mutableListOf<String>()
    val nonLinearTrackingEvents = mutableListOf<Tracking>()
    /**
     * A set, so the same companion click tracking repeated across companions is kept once.
     */
    val companionClickTrackings = mutableSetOf<String>()
    val customClicks = mutableListOf<String>()
    /**
     * Overwritten by each linear creative that has video clicks, so the last such creative decides
     * it, even when its value is null.
     */
    var clickThrough: String? = null
    val interactiveCreatives: List<CompanionResolver>

    init {
        val interactiveCreativesList = mutableListOf<BaseCreative<out ResolvedCreative>>()
        wrapper.creatives.forEach { creative ->
            interactiveCreativesList.addAll(creative.toResolvedCreatives())

            creative.linear?.also { linear ->
                linearTrackingEvents.addAll(linear.trackingEvents)
                linear.videoClicks?.also { videoClicks ->
                    clickTrackings.addAll(videoClicks.clickTrackings)
                    clickThrough = videoClicks.clickThrough
                    customClicks.addAll(videoClicks.customClicks)
                }
            }

            creative.nonLinearAds?.also { nonLinearAd ->
                nonLinearTrackingEvents.addAll(nonLinearAd.trackingEvents)
            }

            creative.companionAds?.also { companions ->
                companions.companions?.also { companions ->
                    companions.forEach { companion ->
                        companionClickTrackings.addAll(companion.companionClickTrackings)
                    }
                }
            }
        }
        // Every creative's resolved creatives are gathered first, then narrowed to
        // CompanionResolver ones.
        interactiveCreatives = interactiveCreativesList.filterIsInstance<CompanionResolver>().toList()
    }
}
