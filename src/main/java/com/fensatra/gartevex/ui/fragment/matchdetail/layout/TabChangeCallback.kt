package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import app.ActivityStack
import app.ui2.TypedCallback

/**
 * TypedCallback that, on action codes 101000 or 1101000, shows the layer and runs the
 * "global" screen action on the current activity; otherwise resets the layer.
 */
class TabChangeCallback internal constructor(
    private val actionCode: Int,
    private val matchDetailLayout: MatchDetailLayout
) : TypedCallback {
    /**
     * Branches on the actionCode fixed at construction, never on callbackType. Every other code,
     * including zero, resets the layer instead.
     */
    override fun onCallback(callbackType: Int) {
        if (actionCode == 101000 || actionCode == 1101000) {
            matchDetailLayout.layerFragment.deactivate()
            ActivityStack.instance.currentActivity?.doitScreenAction("global", "global", true, true)
        } else {
            matchDetailLayout.layerFragment.resetLayers()
        }
    }
}
