/*
 * Names two ad formats, each carrying the lowercase string it maps to.
 */
package app.ad.type

enum class AdType(val value: String) {
    INLINE("inline"),
    INTERSTITIAL("interstitial")
}
