/*
 * Loads a batch of images and VAST documents and reports one combined result. A LoadingTracker is
 * sized to the request's total count. Images go through ImageLoader and each VAST source through
 * its own AdParser. Each success is stored in a map under the tag read from that request's bundle
 * and counted as loaded. Once the tracker completes, the callback receives a ResourceResponse
 * built from both maps; reported errors lead it to deliver an IllegalStateException instead.
 */
package ad.core

import adcore.LoadingTracker
import ad.mediation.ImageAsset
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import image.ImageCallback
import image.ImageLoader
import image.ImageRequest
import ad.vast.resolve.AdParser
import ad.vast.resolve.VastListener
import video.ads.render.AdError3

object ResourceLoader {

    @JvmStatic
    fun loadResources(resourceRequest: ResourceRequest, callback: ResourceCallback) {
        // When the batch holds no requests, the callback gets two empty maps at once and no
        // tracker is created.
        if (resourceRequest.totalRequestCount <= 0) {
            callback.onResult(resourceRequest, ResourceResponse(mapOf(), mapOf()))
            return
        }

        // Loader callbacks fill these maps, and the same map objects are handed to
        // ResourceResponse when the tracker completes.
        val imageMap = mutableMapOf<String, ImageAsset>()
        val vastMap = mutableMapOf<String, ResolvedVast>()
        // Completes once every image and VAST request has reported back.
        val tracker = object : LoadingTracker(resourceRequest.totalRequestCount) {

            override fun onComplete() {
                callback.onResult(resourceRequest, ResourceResponse(imageMap, vastMap))
            }

            override fun onError(errorMessage: String) {
                callback.onResult(resourceRequest, IllegalStateException(errorMessage))
            }

        }

        // Each image request fills one of the tracker's totalRequestCount slots: a success calls
        // countLoaded and a failure calls reportError.
        if (resourceRequest.imageRequests.isNotEmpty()) {
            ImageLoader.enqueue(
                requests = resourceRequest.imageRequests,
                callback = object : ImageCallback {
                    override fun onFailure(request: ImageRequest, e: Exception) {
                        tracker.reportError(e.message ?: "Failed to request image.")
                    }

                    override fun onResponse(request: ImageRequest, response: Bitmap) {
                        val extra = request.extras
                        // The tag comes from the request's extras under TAG_KEY, as set by
                        // ResourceRequest.createBundle. A missing tag counts as an error even
                        // though the bitmap loaded.
                        val tag = extra?.getTag()
                        if (tag == null) {
                            tracker.reportError("Tag is required.")
                        } else {
                            // If two requests share a tag, the later response overwrites the
                            // earlier entry but still counts as loaded, so the map can end up with
                            // fewer entries than there were requests.
                            imageMap[tag] = ImageAsset(
                                BitmapDrawable(Resources.getSystem(), response),
                                request.uri,
                                request.scale,
                                response.width,
                                response.height
                            )
                            tracker.countLoaded()
                        }
                    }

                }
            )
        }

        val videoAdsRequests = resourceRequest.videoAdsRequests
        if (videoAdsRequests.isNotEmpty()) {
            videoAdsRequests.forEach { videoAdsRequest ->
                val requestSource = videoAdsRequest.source
                // A source that is null, or is not a VastRequestSource, is reported as an error
                // right away and never parsed.
                if (requestSource != null && requestSource is VastRequestSource) {
                    // A new parser is created for each request, and every parser uses the batch's
                    // optimization options.
                    AdParser.create(resourceRequest.videoAdsOptimizationOptions)
                        .parse(
                            source = requestSource,
                            options = videoAdsRequest,
                            listener = object : VastListener {
                                override fun onFailedToParse(
                                    error: AdError3,
                                    extensions: List<Extension>
                                ) {
                                    tracker.reportError(error.message ?: "Failed to parse ResolvedVast.")
                                }

                                override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                                    // VAST results are stored in their own map, so a VAST may
                                    // reuse a tag that an image already uses without clashing.
                                    val extra = videoAdsRequest.extra
                                    val tag = extra?.getTag()
                                    if (tag == null) {
                                        tracker.reportError("Tag is required.")
                                    } else {
                                        vastMap[tag] = resolvedVast
                                        tracker.countLoaded()
                                    }
                                }
                            }
                        )
                } else {
                    tracker.reportError("Source is not instance of VastRequestSource.")
                }
            }
        }

    }

    /**
     * This returns null when the bundle has no TAG_KEY entry.
     */
    private fun BaseBundle.getTag(): String? {
        return this.getString(ResourceRequest.TAG_KEY)
    }

}
