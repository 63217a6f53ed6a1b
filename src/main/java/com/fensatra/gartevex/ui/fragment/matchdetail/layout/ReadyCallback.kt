package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import app.ActivityStack
import app.ui2.TypedCallback

/**
 * TypedCallback that calls removePipOverlay on the current activity, if any.
 */
class ReadyCallback internal constructor() : TypedCallback {
    /**
     * callbackType is ignored. Nothing happens when no activity is current.
     */
    override fun onCallback(callbackType: Int) {
        val activity = ActivityStack.instance.currentActivity
        if (activity != null) {
            activity.removePipOverlay()
        }
    }
}
