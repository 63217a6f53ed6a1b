/*
 * Forwards UI events to the element view manager of the parent ad view; while no parent or manager
 * is set, events are dropped.
 */
package com.naver.ads.internal.video

import ads.companion.BaseVideoAdView
import ads.companion.EventPayload
import ads.companion.UiElementParentAware

open class UiEventDispatcher : UiElementParentAware {

    override var parentUiElementViewGroup: BaseVideoAdView<*>? = null

    open fun dispatchEvent(eventProvider: EventPayload) {
        parentUiElementViewGroup?.getUiElementViewManager()?.dispatchEvent(eventProvider)
    }
}
