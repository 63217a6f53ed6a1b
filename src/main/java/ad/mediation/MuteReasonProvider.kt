package ad.mediation

/**
 * Supplies AdMuteUrl entries, each with a resolved URL and a description.
 */
interface MuteReasonProvider {
    /**
     * Returns the mute reason list for ad mute functionality
     */
    fun getMuteReasons(): List<AdMuteUrl>
}
