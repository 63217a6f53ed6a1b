/*
 * Builds the mute URL once, replacing every reason placeholder with the given code, and keeps the
 * reason's text and resource id.
 */
package ad.mediation

class AdMuteUrl(muteUrl: String, code: String, val description: String, val descriptionResId: Int) {
    val resolvedUrl: String = muteUrl.replace(MUTE_REASON_PLACEHOLDER, code)

    companion object {
        private const val MUTE_REASON_PLACEHOLDER = "\${ADMUTE_REASON}"
    }
}
