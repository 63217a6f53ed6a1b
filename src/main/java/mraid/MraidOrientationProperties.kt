/*
 * Builds orientation settings from string params. A missing allowOrientationChange defaults to
 * true, and a missing or unknown forceOrientation becomes NONE.
 */
package mraid

internal data class MraidOrientationProperties(
    val allowOrientationChange: Boolean,
    val forceOrientation: MraidOrientation
) {
    companion object {
        @JvmStatic
        fun fromParams(params: Map<String, String>): MraidOrientationProperties {
            // String.toBoolean is true only for "true" in any case, so any other present value
            // gives false.
            val allowChange = params["allowOrientationChange"]?.toBoolean() ?: true
            val forced = MraidOrientation.fromKey(params["forceOrientation"])

            return MraidOrientationProperties(allowChange, forced)
        }
    }
}
