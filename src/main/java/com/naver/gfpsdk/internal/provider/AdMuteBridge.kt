package com.naver.gfpsdk.internal.provider

import bridge.WebBridge

private const val AD_MUTE_SCHEME = "gladAdMute"

class AdMuteBridge : WebBridge() {
    override val prefix: String
        get() = AD_MUTE_SCHEME

    fun registerAdMuteListeners() {
        injectJavascriptIfAttached(
            """
            getAdMuteController().addEventListener('AD_MUTE_COMPLETED', () => {
                window.location = '$AD_MUTE_SCHEME://adMuteCompleted';});
            """.trimIndent(),
        )

        injectJavascriptIfAttached(
            """
            getAdMuteController().addEventListener('TOUCH_STARTED', () => {
                window.location = '$AD_MUTE_SCHEME://touchStarted';});
            """.trimIndent(),
        )

        injectJavascriptIfAttached(
            """
            getAdMuteController().addEventListener('TOUCH_ENDED', () => {
                window.location = '$AD_MUTE_SCHEME://touchEnded';});
            """.trimIndent(),
        )
    }

    fun setAdTheme(theme: String) {
        // 스크립트 문자열이 깨지지 않도록 백슬래시와 따옴표를 이스케이프
        val escapedTheme = theme.replace("\\", "\\\\").replace("'", "\\'")
        // Example: the theme it's is sent as it\'s, so the single-quoted script argument stays one
        // string.
        injectJavascriptIfAttached("setAdTheme('$escapedTheme');")
    }
}
