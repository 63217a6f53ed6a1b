/*
 * Keeps the state-updatable and parent-aware descendants of one ad view and forwards player
 * updates to them. Events bubble up through the chain of parent managers until one has no parent,
 * and that manager's callback handles them. registerView and unregisterView walk a subtree to add
 * or remove its members and to set or clear their parent link.
 */
package com.naver.ads.internal.video

import android.view.View
import android.view.ViewGroup
import video.ads.render.PlayerState
import video.ads.render.VideoProgressUpdate
import ads.companion.AdComponent
import ads.companion.BaseVideoAdView
import ads.companion.EventPayload
import ads.companion.StateUpdatable
import ads.companion.UiElementParentAware

class UiElementViewManager(
    private val uiElementView: BaseVideoAdView<*>,
    private val block: (EventPayload) -> Unit,
) : UiEventDispatcher() {
    private var _parentUiElementViewGroup: BaseVideoAdView<*>? = null
    private val updatables = mutableSetOf<StateUpdatable>()
    private val dispatchables = mutableSetOf<UiElementParentAware>()
    override var parentUiElementViewGroup: BaseVideoAdView<*>?
        get() = _parentUiElementViewGroup
        set(value) {
            _parentUiElementViewGroup = value
        }

    /**
     * Each manager with a parent hands the event to its parent's manager. For example, if manager
     * A's parent is P and P's manager has no parent, then P's callback runs and A's callback does
     * not. A's callback runs only when there is no parent, or when the parent returns no manager.
     */
    override fun dispatchEvent(eventProvider: EventPayload) {
        parentUiElementViewGroup?.getUiElementViewManager()?.dispatchEvent(eventProvider)
            ?: block(eventProvider)
    }

    fun update(state: PlayerState, adProgress: VideoProgressUpdate, muted: Boolean) {
        updatables.forEach {
            it.update(state, adProgress, muted)
        }
    }

    fun registerView(view: View) {
        forEachView(view, updatables::add) {
            it.parentUiElementViewGroup = uiElementView
            dispatchables.add(it)
        }
    }

    fun unregisterView(view: View) {
        forEachView(view, updatables::remove) {
            it.parentUiElementViewGroup = null
            dispatchables.remove(it)
        }
    }

    /**
     * Drops the updatables and detaches each registered dispatchable from its parent, so their
     * events stop bubbling through this view.
     */
    fun clearAll() {
        updatables.clear()
        dispatchables.forEach {
            it.parentUiElementViewGroup = null
        }
    }

    // Walks the view tree; views that own a manager are not descended into.
    private fun forEachView(
        view: View,
        updatableBlock: (StateUpdatable) -> Unit,
        dispatchableBlock: (UiElementParentAware) -> Unit,
    ) {
        if (view is StateUpdatable) {
            updatableBlock(view)
        }
        // An AdComponent contributes its own manager, and that manager then handles its own
        // descendants. A view that is both updatable and a component is handled by both branches.
        if (view is AdComponent<*>) {
            dispatchableBlock(view.getUiElementViewManager())
        } else if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                forEachView(view.getChildAt(i), updatableBlock, dispatchableBlock)
            }
        }
    }
}
