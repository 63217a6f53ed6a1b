/*
 * Holds a resolved media file's URL, bitrate, dimensions, type and delivery, plus the bitrate cap.
 */
package ad.vast.resolve

import ad.vast.DeliveryType

data class ResolvedAdMediaInfo(
    val mediaUrl: String,
    val mediaBitrate: Int,
    val mediaWidth: Int,
    val mediaHeight: Int,
    val mediaType: String,
    val mediaDelivery: DeliveryType?,
    val maxBitrateKbps: Int,
)
