/*
 * Tracks how long each child item has been visible enough and reports the items that reach
 * visibilityTimeMillis. Each internalCheck adds the time since the previous check to every
 * qualifying item's total, keyed by id; items at the threshold are fired together, and in oneTime
 * mode they never qualify again.
 */
package com.naver.gfpsdk.internal.provider

import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import visibility.ObserverTracker
import visibility.VisibilityChangeListener

class VisibilityObserver(
    callback: VisibilityChangeListener<ViewGroupObserverEntry>,
    childViewCount: Int,
    val visibilityTimeMillis: Long,
    val visibilityPx: Int = Int.MIN_VALUE,
    val visibilityRatio: Double = 0.0, //visibilityPx without value, ratio default = 0.0
    val oneTime: Boolean = true
) : ObserverTracker<ViewGroupObserverEntry>(callback) {

    @VisibleForTesting
    internal val accumulatedTimes: MutableMap<Int, Long> = HashMap(childViewCount)

    @VisibleForTesting
    internal val oneTimeFired: MutableMap<Int, Boolean> = HashMap(childViewCount)
    private var lastEntryHash = 0

    override var oldObserverEntry: ViewGroupObserverEntry = ViewGroupObserverEntry(emptyList())

    override fun isInvalidated(): Boolean {
        if (oneTime) {
            for (fired in oneTimeFired.values) {

            }
        }
        return false
    }

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        this.oldObserverEntry = ViewGroupObserverEntry(emptyList())
    }

    fun isVisibleEnough(entry: ViewObserverEntryWithId): Boolean {
        // Int.MIN_VALUE means no pixel threshold was given, so the ratio threshold is used
        // instead.
        val isVisibleEnough = if (visibilityPx == Int.MIN_VALUE) {
            entry.visibility.intersectingRatio >= visibilityRatio
        } else {
            entry.visibility.intersectingPx >= visibilityPx
        }

        return isVisibleEnough && (!oneTime || oneTimeFired[entry.id] != true)
    }

    /**
     * Accumulates the visible time of each sufficiently visible item and fires
     * the items whose accumulated time has reached [visibilityTimeMillis].
     * @param observerEntry input observer
     */
    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        val currentTimeMillis = SystemClock.uptimeMillis()
        // While previousTimeMillis is not positive the check adds 0 ms; e.g. checks at 1000 and
        // 1250 ms add 250 ms to each qualifying item.
        val elapsedTime = if (previousTimeMillis > 0) {
            currentTimeMillis - previousTimeMillis
        } else {
            0L
        }

        val fireNewEntries = observerEntry
            .itemObserverEntries
            .filter { isVisibleEnough(it) }
            .mapNotNull { visible ->
                val listenerId = visible.id
                // Only items qualifying in this check gain time; an item that drops below the
                // threshold keeps its total.
                val elapsedAmongThisItem = elapsedTime + (accumulatedTimes[listenerId] ?: 0)

                accumulatedTimes[listenerId] = elapsedAmongThisItem

                if (elapsedAmongThisItem >= visibilityTimeMillis) {
                    oneTimeFired[listenerId] = true

                    visible
                } else {
                    null
                }
            }

        previousTimeMillis = currentTimeMillis

        if (fireNewEntries.isNotEmpty()) {
            val fireNewEntry = ViewGroupObserverEntry(fireNewEntries)

            // Skips firing when the fired id set equals the last one, so without oneTime an item
            // that stays visible is reported once until the set changes.
            if (fireNewEntry.getEntriesHash() != lastEntryHash) {
                lastEntryHash = fireNewEntry.getEntriesHash()
                fire(fireNewEntry)
            }
        }
    }
}
