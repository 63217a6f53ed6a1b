/*
 * Wraps per-item observer entries, giving an order-independent hash of their ids and the ids whose
 * entries have intersecting pixels.
 */
package com.naver.gfpsdk.internal.provider

import visibility.ViewObserverEntry
import visibility.DefaultViewObserverEntry as ViewVisibilityEntry

data class ViewGroupObserverEntry(val itemObserverEntries: List<ViewObserverEntryWithId>) :
    ViewObserverEntry {

    /**
     * Sorting first makes ids 3,1 and 1,3 both hash the string "1,3".
     */
    fun getEntriesHash(): Int =
        itemObserverEntries
            .map { it.id }
            .sorted()
            .joinToString( separator = ",")
            .hashCode()

    fun getVisibleItemIds(): Set<Int> {
        return itemObserverEntries
            .filter { it.visibility.isItemVisible() }
            .map { it.id }
            .toSet()
    }

    /**
     * @return true if the item has intersecting pixels
     */
    private fun ViewVisibilityEntry.isItemVisible(): Boolean {
        return hasIntersectingPixels
    }
}
