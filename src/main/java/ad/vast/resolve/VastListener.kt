/*
 * Callbacks for VAST resolution: the fetch and raw-parse events have empty defaults, so an
 * implementer need only supply the resolved result and the failure with its extensions.
 */
package ad.vast.resolve

import android.net.Uri
import ad.vast.VastItem
import ad.vast.VastWrapper
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import video.ads.render.AdError3

interface VastListener {
    fun onFetching(uri: Uri, wrapperDepth: Int, wrapper: VastWrapper?) {}
    fun onFetched(uri: Uri, wrapperDepth: Int, elapsedTimeMillis: Long) {}
    fun onParsedRawVast(rawVast: VastItem, uri: Uri?, wrapperDepth: Int) {}
    fun onParsedResolvedVast(resolvedVast: ResolvedVast)
    fun onFailedToParse(error: AdError3, extensions: List<Extension>)
}
