/*
 * Inflates a companion-ad layout into the slot's container as a full-size, initially invisible
 * overlay, then shows one resolved companion. That companion is either the pre-selected one, shown
 * as soon as an event listener is set, or one picked on the first measure that has a positive
 * width. showCompanion uses an atomic flag so only the first choice goes ahead, checks the
 * companion's rendering mode against the slot's rendering type, and dispatches an error or a
 * loaded result. Image and HTML resources become child views through the image loader or a
 * web-view controller, and the child-management overrides keep the close button attached and on
 * top.
 */
package ads.companion

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCompanion.RenderingMode.CONCURRENT
import com.naver.ads.video.vast.ResolvedCompanion.RenderingMode.END_CARD
import ad.vast.resolve.CompanionResources.ResourceEntry
import com.fensatra.gartevex.R
import com.fensatra.gartevex.R.layout as LayoutResources
import com.fensatra.gartevex.R.id as ViewResources
import com.naver.gfpsdk.internal.AdSize
import image.ImageCallback
import image.ImageLoader
import image.ImageRequest
import webview.AdWebViewErrorCode as AdErrorCode
import webview.AdWebViewListener
import java.util.concurrent.atomic.AtomicBoolean
import video.ads.render.CompanionErrorCode
import video.ads.render.CompanionErrorCode.COMPANION_AD_FETCHING_FAILED
import video.ads.render.CompanionErrorCode.COMPANION_AD_RENDERING_FAILED
import video.ads.render.PlayerState
import video.ads.render.VideoAdsRenderingOptions
import video.ads.render.VideoProgressUpdate

@SuppressLint("ViewConstructor")
class CompanionAdView(
    context: Context,
    private val companionAdSlot: CompanionAdSlot,
    private val preSelectedCompanion: ResolvedCompanion?,
    companionCreatives: List<ResolvedCompanion>
) : CompanionAdViewGroup(context, companionAdSlot, preSelectedCompanion, companionCreatives) {

    /**
     * Taken from the inflated layout, so it must be looked up after inflation; the overrides below
     * never let it be removed.
     */
    private val closeButton: ImageView

    /**
     * Set once by showCompanion; it also stops onMeasure from selecting another companion.
     */
    private val rendered = AtomicBoolean(false)

    init {
        // Inflating with this view as the root attaches the layout's children here, which lets
        // requireViewById find the close button on the next line.
        LayoutInflater.from(context).inflate(LayoutResources.naver__ads__companion_ad_view, this)
        closeButton = requireViewById<ImageView>(ViewResources.close_companion_button)

        setBackgroundColor(ContextCompat.getColor(context, R.color.naver__ads__semitransparent))
        visibility = View.INVISIBLE

        // Construction alone attaches the view to the slot's container; the factory below relies
        // on this, since it only constructs it.
        companionAdSlot.container.addView(
            this,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun hasEndCard(): Boolean {
        // True only when a child view has been set and showCompanion accepted the companion under
        // an end-card-only slot.
        return childView != null && endCard
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Each added child is followed by raising the close button, so it stays drawn above the
        // new content.
        super.addView(child, index, params)
        super.bringChildToFront(closeButton)
    }

    override fun bringChildToFront(child: View) {
        super.bringChildToFront(child)
        // Raising the close button itself needs no second raise.
        if (closeButton != child) {
            super.bringChildToFront(closeButton)
        }
    }

    override fun removeView(view: View) {
        // Requests to remove the close button are ignored.
        if (closeButton != view) {
            super.removeView(view)
        }
    }

    override fun removeAllViews() {
        // The close button is added back right after clearing, so it survives a full clear.
        super.removeAllViews()
        super.addView(closeButton)
    }

    override var eventListener: EventListener?
        get() = super.eventListener
        set(eventListener) {
            super.eventListener = eventListener

            // Setting a listener shows the pre-selected companion at once, so its result has a
            // receiver; the rendered flag then makes later measures skip selection.
            preSelectedCompanion?.let {
                showCompanion(it)
            }
        }

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        // Concurrent companions are shown without a close button.
        closeButton.visibility = GONE
    }

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        closeButton.visibility = VISIBLE
        closeButton.setOnClickListener {
            dispatchEvent(CompanionResult.CompanionFailed(resolvedCompanion))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Selection runs only until a companion is shown; later measure passes do nothing.
        if (rendered.get().not()) {
            val companionWidth = measuredWidth
            val companionHeight = measuredHeight

            // A width of zero means the view has not been laid out yet, so selection waits; the
            // height is passed as measured, even if zero.
            if (companionWidth > 0) {
                selectResolvedCompanion(companionWidth, companionHeight)?.let {
                    showCompanion(it)
                }
            }
        }
    }

    override fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean) {
        // do nothing in CompanionAdView
    }

    fun showCompanion(companion: ResolvedCompanion) {
        // Only the first call proceeds, whether it ends in a loaded event or an error; later
        // calls, including those from the listener setter, return here.
        if (rendered.get()) {
            return
        }
        rendered.set(true)

        // Reset on each accepted attempt; only the end-card-only branch sets it back to true.
        endCard = false

        // Example: an ALLOW_ONLY_END_CARD slot rejects a CONCURRENT companion and accepts any
        // other mode as an end card; any other slot type rejects END_CARD and accepts the rest
        // with endCard false.
        val error: CompanionErrorCode? =
            if (companionAdSlot.renderingType == CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD) {
                when (companion.renderingMode) {
                    CONCURRENT -> COMPANION_AD_RENDERING_FAILED
                    else -> {
                        endCard = true
                        null
                    }
                }
            } else {
                when (companion.renderingMode) {
                    END_CARD -> COMPANION_AD_RENDERING_FAILED
                    else -> null
                }
            }
        // After an error, rendered stays true, so no other companion is tried for this view.
        if (error != null) {
            reportError(companion, error)
            return
        }

        dispatchEvent(CompanionResult.CompanionLoaded(companion))
    }

    private fun reportError(companion: ResolvedCompanion, error: CompanionErrorCode) {
        dispatchEvent(CompanionResult.CompanionError(companion, error))
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: ResourceEntry,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // The resource value is parsed as the image URI; the view is built only in the success
        // callback.
        ImageLoader.enqueue(
            request = ImageRequest(uri = Uri.parse(resource.value)),
            callback = object : ImageCallback {
                override fun onResponse(request: ImageRequest, response: Bitmap) {
                    val imageView = ImageView(context)
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    imageView.setImageBitmap(response)
                    // The listener is set on this whole view, not on the image; without a
                    // click-through template a click does nothing, and an event is sent only when
                    // the handler reports it opened the URL.
                    setOnClickListener {
                        val clickHandler = adsRenderingOptions.clickHandler
                        val companionClickThrough = resolvedCompanion.clickThroughUrlTemplate ?: return@setOnClickListener
                        if (clickHandler.tryOpen(context, companionClickThrough)) {
                            dispatchEvent(CompanionResult.CompanionShown(resolvedCompanion))
                        }
                    }
                    setChildView(imageView, resolvedCompanion)
                    dispatchEvent(CompanionResult.CompanionClicked(resolvedCompanion))
                }

                override fun onFailure(request: ImageRequest, e: Exception) {
                    // Every image-load failure is reported as a fetching failure.
                    reportError(resolvedCompanion, COMPANION_AD_FETCHING_FAILED)
                }
            }
        )
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: ResourceEntry,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val webViewController = adsRenderingOptions.adWebViewControllerFactory.create(context, AdSize(-1, -1))
        // The controller is kept in the inherited field.
        adWebViewController = webViewController

        webViewController.setControllerListener(object : AdWebViewListener {
            override fun onAdLoaded() {
                dispatchEvent(CompanionResult.CompanionClicked(resolvedCompanion))
            }

            override fun onAdError(errorCode: AdErrorCode) {
                // FAILED_TO_LOAD becomes a fetching failure; every other web-view error becomes a
                // rendering failure.
                reportError(resolvedCompanion, if (errorCode == AdErrorCode.FAILED_TO_LOAD) COMPANION_AD_FETCHING_FAILED else COMPANION_AD_RENDERING_FAILED)
            }

            override fun onAdClicked() {
                dispatchEvent(CompanionResult.CompanionShown(resolvedCompanion))
            }

            override fun onAdMuted() {}
            override fun onAdMetaChanged(params: Map<String, String>) {}
            override fun onAdResize() {}
            override fun onAdUnloaded() {}
        })
        // Content is filled before the controller's container is attached as the child view.
        webViewController.fillContent(resource.value)
        setChildView(webViewController.adWebViewContainer, resolvedCompanion)
    }

    class Factory : CompanionAdViewGroup.Factory() {

        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>,
        ): CompanionAdViewGroup {
            return CompanionAdView(
                context,
                companionAdSlot,
                preSelectedCompanion,
                companionCreatives
            )
        }
    }
}
