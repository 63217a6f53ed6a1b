/*
 * Lays out a single companion ad inside a host slot: a nested Factory picks which companion
 * creatives to use, and the view then renders the chosen one. The Factory chooses a creative by
 * exact size match or passes all creatives on for later fit-based ranking through
 * selectResolvedCompanion. initialize stores the request, then sends the best resource to the
 * subclass's web-view or image renderer, or reports an error to the listener. A rendered child is
 * attached through setChildView, and the endCard flag decides whether it shows at once or stays
 * hidden until showEndCardIfHasEndCard.
 */
package ads.companion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.ads.internal.video.CompanionAdSlotImpl
import com.naver.ads.internal.video.findBestResource
import com.naver.ads.internal.video.getFitScore
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import ad.vast.resolve.CompanionResources
import webview.AdWebView
import video.ads.render.CompanionErrorCode
import video.ads.render.CompanionException
import video.ads.render.VideoAdsRenderingOptions

abstract class CompanionAdViewGroup @JvmOverloads constructor(
    context: Context,
    private val companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion? = null,
    private val companionCreatives: List<ResolvedCompanion> = listOf(),
) : BaseVideoAdView<ResolvedCompanion>(context) {

    /**
     * Set by initialize and placed into every error result this class sends, so errors raised
     * before initialize carry null.
     */
    private var resolvedCompanion: ResolvedCompanion? = null
    var adWebViewController: AdWebView? = null

    /**
     * Decides the mode used by setChildView and showEndCardIfHasEndCard, so it should be set
     * before either is called.
     */
    var endCard = false
    var videoAdsRequest: VideoAdsRequest? = null
        private set

    var childView: View? = null
        private set

    override fun initialize(
        trackingProvider: ResolvedCompanion,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions,
    ) {
        videoAdsRequest = adsRequest
        resolvedCompanion = trackingProvider

        // Any resource that is not HTML, IFrame or Image, including no resource at all, falls to
        // the else branch and is reported as a parsing error.
        when (val resource = trackingProvider.findBestResource()) {
            is CompanionResources.ResourceEntry.Html, is CompanionResources.ResourceEntry.IFrame -> {
                // Only the web-view path is wrapped: its exceptions become
                // COMPANION_AD_RENDERING_FAILED events, while an exception from the image path
                // propagates to the caller.
                try {
                    resolveWebViewResource(trackingProvider, resource, adsRenderingOptions)
                } catch (e: Exception) {
                    eventListener?.onEvent(
                        CompanionResult.CompanionError(
                            resolvedCompanion,
                            CompanionErrorCode.COMPANION_AD_RENDERING_FAILED
                        )
                    )
                }
            }

            is CompanionResources.ResourceEntry.Image -> {
                resolveImageViewResource(trackingProvider, resource, adsRenderingOptions)
            }

            else -> {
                eventListener?.onEvent(
                    CompanionResult.CompanionError(
                        resolvedCompanion,
                        CompanionErrorCode.VAST_PARSING_ERROR
                    )
                )
            }
        }
    }

    abstract fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: CompanionResources.ResourceEntry,
        adsRenderingOptions: VideoAdsRenderingOptions,
    )

    abstract fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: CompanionResources.ResourceEntry,
        adsRenderingOptions: VideoAdsRenderingOptions,
    )

    abstract fun hasEndCard(): Boolean

    /**
     * onFailure(null) means this view is not an end card; a non-null error means it is an end card
     * with nothing to show.
     */
    internal fun showEndCardIfHasEndCard(onFailure: (CompanionResult.CompanionError?) -> Unit) {
        if (endCard) {
            if (hasEndCard()) {
                visibility = View.VISIBLE
            } else {
                onFailure(
                    CompanionResult.CompanionError(
                        resolvedCompanion,
                        CompanionErrorCode.COMPANION_AD_FETCHING_FAILED,
                    )
                )
            }
        } else {
            onFailure(null)
        }
    }

    fun setChildView(childView: View, resolvedCompanion: ResolvedCompanion) {
        if (endCard) {
            setEndCardChildView(resolvedCompanion)
            // An end card stays INVISIBLE after attachment and only becomes visible through
            // showEndCardIfHasEndCard.
            visibility = INVISIBLE
        } else {
            setConcurrentChildView(resolvedCompanion)
            visibility = VISIBLE
        }
        // The tag is copied only when the slot is a CompanionAdSlotImpl; otherwise it is set to
        // null.
        childView.tag = (companionAdSlot as? CompanionAdSlotImpl)?.tag
        // Removes the previous child first, so the group never holds more than one attached child
        // view.
        this.childView?.let(::removeView)
        addView(childView)
        this.childView = childView
    }

    abstract fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion)

    abstract fun setEndCardChildView(resolvedCompanion: ResolvedCompanion)

    fun selectResolvedCompanion(containerWidth: Int, containerHeight: Int): ResolvedCompanion? {
        // Only the height is checked; a zero or negative height yields null without ranking, and
        // an empty creative list also yields null.
        if (containerHeight <= 0) return null
        // The comparator puts higher fit scores first. For example, scores 3 and 7 give
        // 7.compareTo(3) > 0, so the score-7 creative moves ahead and getOrNull(0) returns it.
        return companionCreatives.sortedWith { first, second ->
            compareByFit(containerWidth, containerHeight, first, second)
        }.getOrNull(0)
    }

    internal fun destroy() {
        // The listener is cleared first so that teardown cannot send further events.
        eventListener = null
        adWebViewController?.destroy()
        adWebViewController = null
        companionAdSlot.container.removeView(this)
    }

    abstract class Factory {
        @Throws(CompanionException::class)
        fun create(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            companionCreatives: List<ResolvedCompanion>,
        ): CompanionAdViewGroup? {
            val adSlotWidth = companionAdSlot.width
            val adSlotHeight = companionAdSlot.height

            // Unless both sides are WRAP_CONTENT, each slot dimension must equal the creative's
            // dimension exactly.
            if (!(adSlotWidth == ViewGroup.LayoutParams.WRAP_CONTENT && adSlotHeight == ViewGroup.LayoutParams.WRAP_CONTENT)) {
                // lastOrNull means that when several creatives match, the last one in the list
                // wins. For example, a 300x250 slot with creatives 300x250, 320x50 and 300x250
                // selects the third.
                val perfectMatch = companionCreatives.lastOrNull { companion ->
                    companion.width == adSlotWidth && companion.height == adSlotHeight
                }

                return perfectMatch?.let {
                    getResolvedCompanionAdViewGroup(
                        context = context,
                        companionAdSlot = companionAdSlot,
                        preSelectedCompanion = it,
                    )
                } ?: throw CompanionException(
                    CompanionErrorCode.COMPANION_ASSET_MISMATCH,
                    "Unable to display Companion because creative dimensions do not fit within Companion display area"
                )
            } else if (companionCreatives.size == 1) {
                // With wrapping sides and exactly one creative, that creative is pre-selected
                // without any size check.
                return getResolvedCompanionAdViewGroup(
                    context = context,
                    companionAdSlot = companionAdSlot,
                    preSelectedCompanion = companionCreatives[0],
                )
            } else {
                // With zero or several creatives, nothing is pre-selected and the whole list is
                // passed on for later ranking by selectResolvedCompanion.
                return getResolvedCompanionAdViewGroup(
                    context = context,
                    companionAdSlot = companionAdSlot,
                    preSelectedCompanion = null,
                    companionCreatives = companionCreatives
                )
            }
        }

        abstract fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion? = null,
            companionCreatives: List<ResolvedCompanion> = listOf(),
        ): CompanionAdViewGroup?
    }

    companion object {
        private fun compareByFit(
            width: Int,
            height: Int,
            first: ResolvedCompanion,
            second: ResolvedCompanion,
        ): Int {
            val htmlCreativeViewDataFitScore = first.getFitScore(width, height)
            val otherScore = second.getFitScore(width, height)
            // The arguments are reversed (second compared with first), which gives descending
            // order by fit score.
            return otherScore.compareTo(htmlCreativeViewDataFitScore)
        }
    }
}
