package kr.co.fensatra.ad.playersdk.api.data

/**
 * All fields are non-null strings, so width and height stay as text rather than numbers.
 */
data class MediaFile(
    var delivery        : String,
    var width           : String,
    var height          : String,
    var type            : String,
    var content         : String

)
