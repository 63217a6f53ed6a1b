/*
 * A callback that ignores its type code and, when an activity is current, asks it to handle back
 * navigation.
 */
package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import app.ActivityStack
import app.ui2.TypedCallback

class ResumeCallback internal constructor() : TypedCallback {
    override fun onCallback(callbackType: Int) {
        val activity = ActivityStack.instance.currentActivity
        if (activity != null) {
            activity.handleBackNavigation()
        }
    }
}
