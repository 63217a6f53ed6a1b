/*
 * Renders a rich-media ad by asking a subclass-supplied factory for an extension view, filling the
 * media view with it, and making bound resources clickable. render takes the click handler from
 * the rendering options, builds the view through createViewFactory, and passes a callback that
 * forwards events to the open hooks. reset clears that state in reverse, and the view is released
 * only after onRelease has run. The companion create picks a configuration class by extension type
 * through reflection, waits for asset resolution off the main thread, and builds the ad from those
 * assets.
 */
package com.naver.gfpsdk.internal.provider

import ad.core.TrackingUtils
import ad.mediation.AdMediaType
import ad.mediation.ExpandableAdEvent
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.nas.common.ClickHandler
import app.nas.common.ClickThroughUtils
import app.nas.common.Preconditions
import com.naver.gfpsdk.internal.AdComponent.MediaExt
import java.lang.reflect.InvocationTargetException
import com.fensatra.gartevex.R.string as ResString
import tasks.Tasks

abstract class BaseRichMediaAd<TMediaExtensionView : NonLinearResolver>(
    resolvedAd: NativeAdAssets,
) : MediaRenderer(resolvedAd, MediaRenderer.ResolvedObservationCondition.Percentage(50)) {

    /**
     * Final, so every subclass reports RICH_MEDIA.
     */
    final override val playbackState: AdMediaType
        get() = AdMediaType.RICH_MEDIA

    /**
     * Set from the rendering options on each render and cleared in reset.
     */
    private var clickHandler: ClickHandler? = null

    /**
     * Holds the factory-built view from render until reset; it is null before the first render and
     * after reset.
     */
    private var mediaExtensionView: TMediaExtensionView? = null

    protected abstract fun createViewFactory(): MediaExtensionViewFactory<TMediaExtensionView>

    protected open fun onMediaEvent(context: Context, event: String) {}

    protected open fun onExpandableAdEvent(event: ExpandableAdEvent) {}

    protected open fun onRelease() {}

    protected open fun onMediaExtensionViewCreated(mediaExtensionView: TMediaExtensionView) {}

    fun getMediaExtensionView(): TMediaExtensionView? = mediaExtensionView

    final override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.AdRendererCallback,
    ) {
        // Base rendering runs before the extension view is created and attached.
        super.render(context, renderingOptions, callback)
        clickHandler = renderingOptions.clickHandler
        createViewFactory()
            .createView(
                context,
                renderingOptions.mediaExtensionRenderingOptions,
                object : AdRenderingCallback {
                    override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                        this@BaseRichMediaAd.onExpandableAdEvent(event)
                    }

                    override fun onMediaEvent(context: Context, event: String) {
                        this@BaseRichMediaAd.onMediaEvent(context, event)
                    }

                    override fun onResourceBound(view: View, resource: LinkedLabel) {
                        // Resources without a link get no click listener.
                        val link = resource.link ?: return
                        // curl and furl are merged into a list of the non-blank ones, so if both
                        // are blank the list is empty and the view stays unclickable.
                        val cleanClickUrls = ClickThroughUtils.toNotBlankStringList(
                            link.curl,
                            link.furl,
                        )
                        if (cleanClickUrls.isEmpty()) {
                            return
                        }

                        // Trackers and onAdClicked fire only when tryOpen reports success, so a
                        // failed open records nothing.
                        view.setOnClickListener {
                            if (this@BaseRichMediaAd
                                    .getClickHandler()
                                    .tryOpen(it.context, *cleanClickUrls.toTypedArray())
                            ) {
                                TrackingUtils.sendTrackers(link.trackers)
                                this@BaseRichMediaAd.onAdClicked()
                            }
                        }
                    }
                }
            )
            .apply {
                // Stored before attachment and before onMediaExtensionViewCreated, so
                // getMediaExtensionView already returns it inside that hook.
                mediaExtensionView = this
                view.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                    contentDescription = resources.getString(ResString.gfp__ad__native_image_ad_desc)
                }.let { extensionView ->
                    renderingOptions.mediaView.run {
                        // Clearing first means a repeated render replaces earlier content instead
                        // of stacking views.
                        removeAllViews()
                        addView(extensionView)
                    }
                }

                // Only the election badge entry is looked up; when the map has none, null is
                // passed on.
                bindBadgeView(renderingOptions.imageBadgeViews[MediaExt.BadgeType.ELECTION.key])
                onMediaExtensionViewCreated(this)
            }
    }

    final override fun reset() {
        super.reset()
        clickHandler = null
        // onRelease runs while mediaExtensionView is still set, so subclasses can still reach the
        // view to release it.
        onRelease()
        mediaExtensionView = null
    }

    companion object {

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        /**
         * Throws IllegalStateException when the extension type is unknown or the factory returns
         * null; reflection failures propagate as the declared exceptions.
         */
        internal fun create(mediaExtension: MediaExt): BaseRichMediaAd<out NonLinearResolver> {
            // Must run off the main thread, because it waits on asset resolution below.
            Preconditions.checkNotMainThread()
            ExtensionType.fromExtensionType(mediaExtension.type)?.run {
                // The named class must be a ProviderSource with a no-argument constructor;
                // otherwise asSubclass or getDeclaredConstructor throws.
                val configuration = Class.forName(className)
                    .asSubclass(ProviderSource::class.java)
                    .getDeclaredConstructor()
                    .newInstance()

                val configInflater = configuration.getFactory()
                val resolver = configuration.getSettings()
                // checkNotNull rejects a null result from the resolution task before it reaches
                // the factory.
                configInflater.create(
                    Preconditions.checkNotNull(
                        Tasks.await(
                            AdBuilder.resolveAssetsOf(mediaExtension, resolver),
                        ),
                    ),
                )?.let { return it }
            }
            throw IllegalStateException(
                "Not found available MediaExtensionAdConfiguration.",
            )
        }
    }

    interface RichMediaSettings {
        val impressionUrls: Set<String>
        val clickUrls: Set<String>
        val eventTrackers: Map<String, MutableList<ImageRequestFactory>>
        val viewableUrls: Set<String>
        val errorUrls: Set<String>
        val resourceMap: Map<String, VideoAdRequestParams>
    }

    interface RichMediaAdFactory<TMediaExtensionView : NonLinearResolver> {
        fun create(resolvedAd: NativeAdAssets): BaseRichMediaAd<TMediaExtensionView>
    }

    /**
     * Receives the callback that render wires to this class's hooks and click handling.
     */
    interface MediaExtensionViewFactory<TMediaExtensionView : NonLinearResolver> {
        fun createView(
            context: Context,
            mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
            mediaExtensionEventListener: AdRenderingCallback,
        ): TMediaExtensionView
    }
}
