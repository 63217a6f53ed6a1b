/*
 * Maps tracking event key strings to constants, each with a oneTime flag that is true for start,
 * the quartiles, complete, progress, skip, close and a few others, and false for toggles such as
 * mute, pause and fullscreen; parse is the only lookup by key.
 */
package ad.vast

enum class VideoEvent(
    val key: String, val oneTime: Boolean
) {
    MUTE("mute", false),
    UNMUTE("unmute", false),
    PAUSE("pause", false),
    RESUME("resume", false),
    REWIND("rewind", false),
    SKIP("skip", true),
    PLAYER_EXPAND("playerExpand", false),
    EXPAND("expand", false),
    PLAYER_COLLAPSE("playerCollapse", false),
    COLLAPSE("collapse", false),
    FULLSCREEN("fullscreen", false),
    EXIT_FULLSCREEN("exitFullscreen", false),
    NOT_USED("notUsed", false),

    LOADED("loaded", true),
    START("start", true),
    FIRST_QUARTILE("firstQuartile", true),
    MID_POINT("midpoint", true),
    THIRD_QUARTILE("thirdQuartile", true),
    COMPLETE("complete", true),
    PROGRESS("progress", true),
    CLOSE_LINEAR("closeLinear", true),
    CREATIVE_VIEW("creativeView", true),
    ACCEPT_INVITATION("acceptInvitation", false),

    AD_EXPAND("adExpand", false),
    AD_COLLAPSE("adCollapse", false),
    MINIMIZE("minimize", false),
    CLOSE("close", true),

    OVERLAY_VIEW_DURATION("overlayViewDuration", true),
    OTHER_AD_INTERACTION("otherAdInteraction", false),
    NOT_SUPPORTED("notSupported", false);

    companion object {
        // Unknown keys map to NOT_SUPPORTED
        @JvmStatic
        fun parse(key: String?): VideoEvent? {
            // Keys are compared case-insensitively in declaration order, so parse("FIRSTQUARTILE")
            // returns FIRST_QUARTILE; a null key matches nothing and also falls through to
            // NOT_SUPPORTED, so every input yields a non-null value.
            for (event in values()) {
                if (event.key.equals(key, ignoreCase = true)) {
                    return event
                }
            }
            return NOT_SUPPORTED
        }
    }
}
