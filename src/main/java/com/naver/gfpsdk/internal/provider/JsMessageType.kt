/*
 * Maps message type strings from the web side to constants, matching keys without regard to case;
 * for example "RESIZE" gives RESIZE.
 */
package com.naver.gfpsdk.internal.provider

enum class JsMessageType(val value: String) {
    RESIZE("resize"),
    EXPOSURE_CHANGE_SETTING("exposureChangeSetting"),
    AD_META_CHANGED("adMetaChanged"),
    NOT_SUPPORTED("notSupported");

    companion object {
        // Unknown keys map to NOT_SUPPORTED.
        @JvmStatic
        fun fromKey(key: String) = values().find {
            it.value.equals(key, true)
        } ?: NOT_SUPPORTED
    }
}
