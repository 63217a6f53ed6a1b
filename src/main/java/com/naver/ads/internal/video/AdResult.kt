/*
 * Collects the resolved form of one ad across its chain of wrappers. InlineResult starts from an
 * ad's InLine, copying its lists into mutable ones and resolving its creatives. Each apply call
 * then folds in one wrapper ad: it appends that wrapper's lists and lets its flags and sequence
 * replace the current ones. WrapperErrorResult starts from a failed wrapper and keeps only its
 * errors and extensions. build wraps the result in a ResolvedAdModel once every wrapper has been
 * applied.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.ViewableImpression
import app.nas.common.checkNotNull
import video.ads.render.AdError3 as AdError

internal sealed class AdResult {
    abstract fun apply(ad: VastAd)
    abstract fun build(): ResolvedAdModel

    class InlineResult(ad: VastAd) : AdResult() {
        /**
         * The ad passed in is expected to carry an InLine; everything below is read from it.
         */
        private val inLine: InLineImpl = checkNotNull(ad.inLine, "InLine is required parameter.")
        val id = ad.id
        /**
         * Mutable because apply replaces it with each wrapper's sequence, so the last wrapper
         * applied decides it.
         */
        var sequence = ad.sequence
        val adType = ad.adType
        val adServingId = inLine.adServingId
        val categories: MutableList<CategoryImpl> = inLine.categories.toMutableList()
        val expires = inLine.expires
        var viewableImpression = inLine.viewableImpression
        val adSystem = inLine.adSystem
        val adTitle = inLine.adTitle
        val description = inLine.description
        val advertiser = inLine.advertiser
        val pricing = inLine.pricing
        val survey = inLine.survey
        val errors = inLine.errors.toMutableList()
        val impressions = inLine.impressions.toMutableList()
        val creatives = mutableListOf<BaseCreative<out ResolvedCreative>>()
        val extensions = inLine.extensions.toMutableList()
        val adVerifications = inLine.adVerifications.toMutableList()
        val blockedAdCategories = mutableSetOf<String>()
        /**
         * These three start at true, false and null and are overwritten on every apply, so the
         * last wrapper applied decides them.
         */
        var followAdditionalWrappers: Boolean = true
        var allowMultipleAds: Boolean = false
        var fallbackOnNoAd: Boolean? = null

        /**
         * Each field of the result is v1's value plus v2's; apply passes this ad's value as v1 and
         * the wrapper's as v2.
         */
        private fun mergeViewableImpression(
            v1: ViewableImpression,
            v2: ViewableImpression,
        ): ViewableImpressionImpl {
            return ViewableImpressionImpl(
                viewable = v1.viewable + v2.viewable,
                notViewable = v1.notViewable + v2.notViewable,
                viewUndetermined = v1.viewUndetermined + v2.viewUndetermined,
            )
        }

        /**
         * Runs after the property initializers above, so creatives already exists when the
         * InLine's resolved creatives are added.
         */
        init {
            inLine.creatives.forEach {
                val resolvedCreatives = it.toResolvedCreatives()
                creatives.addAll(resolvedCreatives)
            }
        }

        override fun apply(ad: VastAd) {
            val wrapper = checkNotNull(ad.wrapper, "Wrapper is required parameter.")
            val wrapperSummary = WrapperSummary(wrapper)

            sequence = ad.sequence

            errors.addAll(wrapperSummary.errors)
            impressions.addAll(wrapperSummary.impressions)
            extensions.addAll(wrapperSummary.extensions)
            // Merged when both this ad and the wrapper declare a viewable impression; otherwise the
            // side that declares one is kept.
            viewableImpression = wrapperSummary.viewableImpression?.let { wrapperViewableImpression ->
                viewableImpression?.let { mergeViewableImpression(it, wrapperViewableImpression) }
                    ?: ViewableImpressionImpl(
                        viewable = wrapperViewableImpression.viewable,
                        notViewable = wrapperViewableImpression.notViewable,
                        viewUndetermined = wrapperViewableImpression.viewUndetermined,
                    )
            } ?: viewableImpression
            followAdditionalWrappers = wrapperSummary.followAdditionalWrappers
            allowMultipleAds = wrapperSummary.allowMultipleAds
            fallbackOnNoAd = wrapperSummary.fallbackOnNoAd

            // The wrapper's interactive creatives are added before the loop, so they are resolved
            // against this same summary too. Creatives kept from earlier wrappers are resolved
            // again on each apply.
            creatives.addAll(wrapperSummary.interactiveCreatives)
            creatives.forEach {
                it.resolve(wrapperSummary)
            }

            adVerifications.addAll(wrapperSummary.adVerifications)
            blockedAdCategories.addAll(wrapperSummary.blockedAdCategories)
        }

        /**
         * The model is given this object itself, so build should follow the last apply.
         */
        override fun build(): ResolvedAdModel = ResolvedAdModel.MutableResolvedAd(this)
    }

    class WrapperErrorResult(
        wrapper: WrapperImpl,
        val error: AdError,
    ) : AdResult() {
        /**
         * Both lists are copies, so appending wrapper data in apply leaves the failed wrapper's
         * own lists untouched.
         */
        val errors = wrapper.errors.toMutableList()
        val extensions = wrapper.extensions.toMutableList()

        override fun apply(ad: VastAd) {
            val wrapper = checkNotNull(ad.wrapper, "Wrapper is required parameter.")
            val wrapperSummary = WrapperSummary(wrapper)
            errors.addAll(wrapperSummary.errors)
            extensions.addAll(wrapperSummary.extensions)
        }

        override fun build(): ResolvedAdModel = ResolvedAdModel.ResolvedWrapperAd(this)
    }
}
