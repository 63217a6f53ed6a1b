package ad.vast.resolve

import com.naver.ads.internal.video.VastLoader
import com.naver.ads.video.VastRequestSource
import video.ads.render.CreativeExtension
import video.ads.render.RenderingOptionsSource
import video.ads.render.VideoAdsRenderingOptions

interface AdParser {

    /**
     * Resolve a VAST response.
     *
     * @param source VAST request source
     * @param options Options applied while parsing
     * @param listener To provide callback about resolving status.
     */
    fun parse(source: VastRequestSource, options: ParseOptions, listener: VastListener)

    companion object {
        /**
         * @param preOptimizationOptions Optional pre-optimization options (max bitrate, mime types), may be null.
         */
        @JvmStatic
        fun create(preOptimizationOptions: RenderingOptionsSource? = null): AdParser {
            // Every parser from create is a VastLoader, and a null argument is passed through
            // unchanged.
            return VastLoader(preOptimizationOptions = preOptimizationOptions)
        }
    }

    data class PreOptimizationOptions(
        override val maxBitrateKbps: Int = -1,
        override val mimeTypes: List<CreativeExtension> = VideoAdsRenderingOptions.DEFAULT_MIME_TYPES
    ) : RenderingOptionsSource
}
