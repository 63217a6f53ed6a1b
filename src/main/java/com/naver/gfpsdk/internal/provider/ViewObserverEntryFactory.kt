package com.naver.gfpsdk.internal.provider

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import visibility.ObserverTracker
import visibility.ViewObserver
import visibility.ViewObserver.Companion.addObserverContext
import visibility.ViewObserver.Companion.currentObserverEntry

/**
 * Observes the children of a slot container: every sample becomes a [ViewGroupObserverEntry] of
 * one [ViewObserverEntryWithId] per child, whose id is the child's adapter position in a
 * RecyclerView and its index otherwise, and goes to the given observer context.
 */
object ViewObserverEntryFactory {

    /** The returned observer is not started yet: call observe() on it. */
    @JvmStatic
    fun create(viewGroup: ViewGroup, observerContext: ObserverTracker<ViewGroupObserverEntry>): ViewObserver =
        viewGroup.addObserverContext(observerContext) { view, ignoreBackgroundState ->
            createEntry(view as ViewGroup, ignoreBackgroundState)
        }

    @JvmStatic
    fun createEntry(viewGroup: ViewGroup, ignoreBackgroundState: Boolean): ViewGroupObserverEntry =
        ViewGroupObserverEntry(
            viewGroup.children.mapIndexed { index, child: View ->
                ViewObserverEntryWithId(
                    (viewGroup as? RecyclerView)?.getChildAdapterPosition(child) ?: index,
                    child.currentObserverEntry(ignoreBackgroundState)
                )
            }.filter { it.id != RecyclerView.NO_POSITION }.toList()
        )
}
