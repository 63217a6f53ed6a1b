/*
 * Settings for resolving VAST: bitrate cap, timeout, user agent, redirects, multiple ads.
 */
package ad.vast.resolve

interface ParseOptions {
    val maxBitrateKbps: Int
    val timeoutMillis: Long
    val userAgent: String?
    val allowMultipleAds: Boolean
    val maxRedirects: Int
}
