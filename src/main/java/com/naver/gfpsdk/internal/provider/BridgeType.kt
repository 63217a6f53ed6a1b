/*
 * Maps a bridge key string to one of a fixed set of bridge kinds, matching case-insensitively and
 * falling back to NOT_SUPPORTED for null or unmatched keys.
 */
package com.naver.gfpsdk.internal.provider

enum class BridgeType(val key: String) {
    MRAID("mraid"),
    GFP_TAG("gfptag"),
    GLAD_MEDIATOR("glad"),
    GLAD_AD_MUTE("gladAdMute"),
    DATA_URL("data"),
    NOT_SUPPORTED("");

    companion object {
        @JvmStatic
        fun fromKey(key: String?): BridgeType = key.findByKey()

        private fun String?.findByKey(): BridgeType = values().find {
            it.key.equals(this, true)
        } ?: NOT_SUPPORTED
    }
}
