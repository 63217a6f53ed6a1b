/*
 * Enumerates the image, video, rich-media and unknown kinds of ad media.
 */
package ad.mediation

enum class AdMediaType {
    IMAGE,
    VIDEO,
    RICH_MEDIA,
    UNKNOWN;
}
