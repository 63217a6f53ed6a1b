/*
 * Exposes a companion ad's resources grouped by kind, and wraps single values in typed entries
 * that each carry a fixed score.
 */
package ad.vast.resolve

import com.naver.ads.video.vast.raw.StaticResource

interface CompanionResources {
    val htmlResources: List<String>
    val iFrameResources: List<String>
    val staticResources: List<StaticResource>

    /**
     * Html scores 1.2, IFrame 1.0 and Image 0.8, so Html ranks highest and Image lowest.
     */
    sealed class ResourceEntry(open val value: String, open val score: Double) {
        data class Html(override val value: String) : ResourceEntry(value, 1.2)
        data class IFrame(override val value: String) : ResourceEntry(value, 1.0)
        data class Image(override val value: String) : ResourceEntry(value, 0.8)
    }
}
