package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCompanion
import ad.vast.resolve.CompanionResources
import ad.vast.resolve.CompanionResources.ResourceEntry.Html as HtmlResource
import ad.vast.resolve.CompanionResources.ResourceEntry.IFrame as IframeResource
import ad.vast.resolve.CompanionResources.ResourceEntry.Image as StaticImageResource
import kotlin.math.abs

@JvmField
val ALLOWED_IMAGE_TYPES = listOf(
    "image/jpeg",
    "image/jpg",
    "image/png",
    "image/bmp",
    "image/gif"
)

/**
 * Null elements are skipped, so the collection only ever gains non-null values.
 */
fun <T : Any> MutableCollection<in T>.addIfNotNull(element: T?) {
    element?.let { add(it) }
}

/** The same, under the name the InLine parser uses. */
fun <T : Any> MutableCollection<in T>.addNonNull(element: T?) = addIfNotNull(element)

/** The same, with the collection as the first argument, as the parsers call it. */
@JvmName("addIfNotNullTo")
fun <T : Any> addIfNotNull(collection: MutableCollection<in T>, element: T?) = collection.addIfNotNull(element)

// Prefers the first non-blank HTML resource, then IFrame, then a static image of a supported type.
fun CompanionResources.findBestResource(): CompanionResources.ResourceEntry? {
    val htmlResource = htmlResources
        .mapNotNull { it.takeIf { v -> v.isNotBlank() }?.let { HtmlResource(it) } }
        .getOrNull(0)

    if (htmlResource != null) {
        return htmlResource
    }

    val iFrameResource = iFrameResources
        .mapNotNull { it.takeIf { v -> v.isNotBlank() }?.let { iFrameResource -> IframeResource(iFrameResource) } }
        .getOrNull(0)

    if (iFrameResource != null) {
        return iFrameResource
    }

    return staticResources
        .mapNotNull { resource ->
            val type = resource.creativeType
            val content = resource.content
            // Lowercasing lets "IMAGE/PNG" match. Entries without content are dropped whatever
            // their type.
            if (content != null && type.lowercase() in ALLOWED_IMAGE_TYPES) {
                StaticImageResource(content)
            } else {
                null
            }
        }
        .getOrNull(0)
}

// Scales the resource score down by how far the companion's aspect ratio and width are from the container's.
fun ResolvedCompanion.getFitScore(
    containerWidth: Int,
    containerHeight: Int
): Double {
    val mainResource = findBestResource() ?: return 0.0

    // Both heights are divisors of the aspect ratios below.
    if (containerHeight == 0 || height == 0) {
        return 0.0
    }

    val containerAspect = containerWidth.toDouble() / containerHeight
    val adAspect = width.toDouble() / height
    val areaDiff = abs((containerWidth.toDouble() - width) / containerWidth)
    val aspectDiff = abs(containerAspect - adAspect)

    // E.g. container 320x50, ad 300x50: aspectDiff 6.4 - 6.0 = 0.4, areaDiff 20/320 = 0.0625, so
    // score / 1.4625. An exact size match keeps the full score.
    return mainResource.score / (1 + (aspectDiff + areaDiff))
}
