/*
 * Holds the settings a video ads manager is initialized with: bitrate cap, allowed creative
 * extensions, preloading, load timeout, view and web view factories, click handling, and automatic
 * preparation of the next ad. Every field has a default, so a no-argument instance is a complete
 * configuration. The nested Builder starts from an existing instance, or from those defaults, and
 * copies every field. Its setters replace single fields, and build() assembles a new immutable
 * instance without changing the source.
 */
package video.ads.render

import ads.companion.BaseAdView2
import ads.companion.CompanionAdView
import ads.companion.CompanionAdViewGroup
import ads.companion.ResolvedAdView
import webview.AdWebView
import webview.DefaultAdWebViewControllerFactory
import app.nas.common.ClickHandler
import app.nas.common.DefaultClickHandler

/**
 * As a data class, instances compare by value and support copy(). The first two properties
 * implement RenderingOptionsSource.
 */
data class VideoAdsRenderingOptions(
    override val maxBitrateKbps: Int = DEFAULT_BITRATE_KBPS,
    override val mimeTypes: List<CreativeExtension> = DEFAULT_MIME_TYPES,
    val enablePreloading: Boolean = true,
    val loadVideoTimeout: Long = DEFAULT_LOAD_TIMEOUT_MS,
    val adOverlayViewFactory: BaseAdView2.ViewFactory = ResolvedAdView.ResolvedAdViewFactory(),
    val companionAdViewFactory: CompanionAdViewGroup.Factory = CompanionAdView.Factory(),
    val adWebViewControllerFactory: AdWebView.AdWebViewControllerFactory = DefaultAdWebViewControllerFactory(),
    val clickHandler: ClickHandler = DefaultClickHandler(),
    val autoPrepareNextAd: Boolean = true
) : RenderingOptionsSource {

    companion object {
        /**
         * Public default for maxBitrateKbps. It is used unchanged wherever the option is not set.
         */
        const val DEFAULT_BITRATE_KBPS = -1
        /**
         * Lists every CreativeExtension constant in declaration order, so by default no extension
         * is excluded. It is computed once, when the companion object initializes.
         */
        internal val DEFAULT_MIME_TYPES = CreativeExtension.values().toList()
        /**
         * Default for loadVideoTimeout.
         */
        internal const val DEFAULT_LOAD_TIMEOUT_MS = 8000L
    }

    /**
     * Mutable counterpart of the options. Fields without a setter keep the values copied from the
     * source options.
     */
    class Builder {
        private var adWebViewControllerFactory: AdWebView.AdWebViewControllerFactory
        private var companionAdViewFactory: CompanionAdViewGroup.Factory
        private var autoPrepareNextAd: Boolean
        private var mimeTypes: List<CreativeExtension>
        private var enablePreloading: Boolean
        private var loadVideoTimeout: Long
        private var adOverlayViewFactory: BaseAdView2.ViewFactory
        private var maxBitrateKbps: Int
        private var clickHandler: ClickHandler

        /**
         * Starts from an all-default options instance, so a fresh builder builds options equal to
         * VideoAdsRenderingOptions().
         */
        constructor() : this(VideoAdsRenderingOptions())

        /**
         * Kotlin requires each property declared without an initializer to be assigned here.
         * Reference fields such as mimeTypes share the source's objects rather than copies.
         */
        constructor(options: VideoAdsRenderingOptions) {
            maxBitrateKbps = options.maxBitrateKbps
            enablePreloading = options.enablePreloading
            mimeTypes = options.mimeTypes
            loadVideoTimeout = options.loadVideoTimeout
            adOverlayViewFactory = options.adOverlayViewFactory
            adWebViewControllerFactory = options.adWebViewControllerFactory
            companionAdViewFactory = options.companionAdViewFactory
            clickHandler = options.clickHandler
            autoPrepareNextAd = options.autoPrepareNextAd
        }

        /**
         * Each setter returns this so calls can be chained before build().
         */
        fun setAdOverlayViewFactory(adOverlayViewFactory: BaseAdView2.ViewFactory): Builder {
            this.adOverlayViewFactory = adOverlayViewFactory
            return this
        }

        /**
         * Arguments are positional in primary-constructor order. Swapping enablePreloading and
         * autoPrepareNextAd would still compile, since both are Boolean, but would silently
         * exchange their meanings.
         */
        fun build(): VideoAdsRenderingOptions = VideoAdsRenderingOptions(
            maxBitrateKbps,
            mimeTypes,
            enablePreloading,
            loadVideoTimeout,
            adOverlayViewFactory,
            companionAdViewFactory,
            adWebViewControllerFactory,
            clickHandler,
            autoPrepareNextAd
        )

        fun setClickHandler(clickHandler: ClickHandler): Builder {
            this.clickHandler = clickHandler
            return this
        }

        fun setCompanionAdViewFactory(companionAdViewFactory: CompanionAdViewGroup.Factory): Builder {
            this.companionAdViewFactory = companionAdViewFactory
            return this
        }

        /**
         * The value is stored as given, with no range check. Zero or negative values reach build()
         * unchanged.
         */
        fun setLoadVideoTimeout(loadVideoTimeout: Long): Builder {
            this.loadVideoTimeout = loadVideoTimeout
            return this
        }
    }
}
