package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import app.apiutil.ApiUtil
import kotlinx.coroutines.delay

/**
 * Coroutine body of MatchDetailLayout's onResumeProcess: waits 150 ms, then hides the keyboard.
 */
internal suspend fun resumeProcess() {
    // Cancelling the coroutine during this wait skips hiding the keyboard.
    delay(150L)
    ApiUtil.instance.hideKeyboard()
}
