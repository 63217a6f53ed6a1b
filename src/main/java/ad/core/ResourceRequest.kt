/*
 * Describes one batch of image and VAST requests for ResourceLoader, and builds the tag bundle
 * that each request's extras must carry.
 */
package ad.core

import android.os.Bundle
import com.naver.ads.video.VideoAdsRequest
import image.ImageRequest
import ad.vast.resolve.AdParser
import video.ads.render.RenderingOptionsSource

data class ResourceRequest(
    val imageRequests: List<ImageRequest> = emptyList(),
    val videoAdsRequests: List<VideoAdsRequest> = emptyList(),
    val videoAdsOptimizationOptions: RenderingOptionsSource = AdParser.PreOptimizationOptions(),
) {

    /**
     * This is computed once, at construction. With both lists left at their defaults it is 0, and
     * loading then returns empty maps immediately.
     */
    val totalRequestCount: Int =
        imageRequests.size + videoAdsRequests.size

    companion object {

        @JvmStatic
        fun load(resourceRequest: ResourceRequest, callback: ResourceCallback) {
            ResourceLoader.loadResources(resourceRequest, callback)
        }

        @JvmStatic
        fun createBundle(tag: String): Bundle {
            return Bundle().apply {
                putString(TAG_KEY, tag)
            }
        }

        const val TAG_KEY = "tag"

    }

}
