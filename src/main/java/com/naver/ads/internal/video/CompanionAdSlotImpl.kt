/*
 * Describes one companion ad slot: its size, host container and rendering type. Its tag is used to
 * find the rendered view and decide whether the slot is filled. Click listeners sit in a public
 * mutable list that other code reads.
 */
package com.naver.ads.internal.video

import android.view.View
import android.view.ViewGroup
import ads.companion.CompanionAdSlot

/**
 * As a data class, equality and hashCode use only the constructor values, so the registered click
 * listeners never affect them.
 */
internal data class CompanionAdSlotImpl(
    override val width: Int,
    override val height: Int,
    override val container: ViewGroup,
    override val renderingType: CompanionAdSlot.RenderingType,
    val tag: Any,
) : CompanionAdSlot {

    val clickListeners = mutableListOf<CompanionAdSlot.ClickListener>()

    override fun addClickListener(listener: CompanionAdSlot.ClickListener) {
        clickListeners.add(listener)
    }

    // The slot counts as filled when the parent of the tagged view is visible.
    override val isFilled: Boolean get() {
        val parent = container.findViewWithTag<View>(tag)?.parent
        // A parent that is a ViewParent but not a View, such as a window's root, counts as not
        // filled.
        val view = if (parent is View) parent else null
        return view != null && view.visibility == View.VISIBLE
    }

    fun removeClickListener(listener: CompanionAdSlot.ClickListener) {
        clickListeners.remove(listener)
    }
}
