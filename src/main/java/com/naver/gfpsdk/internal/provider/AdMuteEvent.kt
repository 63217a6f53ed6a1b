/*
 * Maps the event key of an ad-mute URL to a constant; findByKey ignores case, so touchstarted
 * gives TOUCH_STARTED, and an unknown key gives NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.provider

enum class AdMuteEvent(
    val key: String,
) {
    AD_MUTE_COMPLETED("adMuteCompleted"),
    TOUCH_STARTED("touchStarted"),
    TOUCH_ENDED("touchEnded"),
    NOT_SUPPORTED("notSupported"),
    ;

    companion object {
        @JvmStatic
        fun findByKey(key: String): AdMuteEvent = entries.find { it.key.equals(key, ignoreCase = true) } ?: NOT_SUPPORTED
    }
}
