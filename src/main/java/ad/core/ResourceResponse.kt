/*
 * Holds the result of a batch, with images and resolved VASTs looked up by their request tag; a
 * tag that is not present gives null.
 */
package ad.core

import ad.mediation.ImageAsset
import com.naver.ads.video.vast.ResolvedVast

data class ResourceResponse(
    val images: Map<String, ImageAsset>,
    val vasts: Map<String, ResolvedVast>,
) {

    fun getImage(tag: String): ImageAsset? {
        return images[tag]
    }

    fun getVast(tag: String): ResolvedVast? {
        return vasts[tag]
    }

}
