/*
 * Works like ResumeCallback: the callback type is ignored.
 */
package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import app.ActivityStack
import app.ui2.TypedCallback

/**
 * TypedCallback that navigates back via the current MainActivity.
 */
class ResumeCallbackAlt internal constructor() : TypedCallback {
    override fun onCallback(callbackType: Int) {
        val activity = ActivityStack.instance.currentActivity
        // When no activity is current, nothing happens.
        if (activity != null) {
            activity.handleBackNavigation()
        }
    }
}
