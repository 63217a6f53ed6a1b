/*
 * Stores a map from AdSourceListener to lists of BaseAdSource that keeps entries in insertion
 * order, and implements MutableMap by sending every operation to the trackers field. The standard
 * map methods and the named helpers such as hasKey, getTrackers and removeTrackers all read and
 * write that one backing map. withPostfix rewrites every list in place, giving
 * ProgressEventTracker and NonProgressEventTracker entries a new postfix and clearing their fired
 * flag.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.internal.BaseAdSource.AdSourceListener

/**
 *  @suppress
 */
class EventTrackerMap : MutableMap<AdSourceListener, MutableList<BaseAdSource>> {
    /**
     * linkedMapOf keeps insertion order, so keys, values and entries iterate in the order
     * listeners were first added. Putting an existing key again keeps its position.
     */
    val trackers: MutableMap<AdSourceListener, MutableList<BaseAdSource>> = linkedMapOf()
    override val size: Int get() = trackers.size
    override val keys: MutableSet<AdSourceListener> get() = trackers.keys
    override val values: MutableCollection<MutableList<BaseAdSource>> get() = trackers.values
    override val entries: MutableSet<MutableMap.MutableEntry<AdSourceListener, MutableList<BaseAdSource>>>
        get() = trackers.entries

    /**
     * Mutates this map and returns the same instance, not a copy. Each list is swapped for a new
     * list, so an earlier reference to the old list is no longer in the map.
     */
    internal fun withPostfix(postfix: String): EventTrackerMap {
        entries.forEach {
            // Sources that are neither tracker type are kept as the same objects.
            val newTrackers = it.value.map { source ->
                return@map when (source) {
                    is ProgressEventTracker -> {
                        source.copy(fired = false, postfixPath = postfix)
                    }
                    is NonProgressEventTracker -> {
                        source.copy(fired = false, postfixPath = postfix)
                    }
                    else -> source
                }
            }
            // The key already exists, so put only replaces the value. A LinkedHashMap does not
            // treat that as a structural change, so iterating over entries can continue.
            put(it.key, newTrackers.toMutableList())
        }
        return this
    }

    override fun containsKey(key: AdSourceListener): Boolean {
        return hasKey(key)
    }

    override fun containsValue(value: MutableList<BaseAdSource>): Boolean {
        return hasValue(value)
    }

    override fun get(key: AdSourceListener): MutableList<BaseAdSource>? {
        return getTrackers(key)
    }

    override fun isEmpty(): Boolean {
        return trackers.isEmpty()
    }

    override fun put(
        key: AdSourceListener,
        value: MutableList<BaseAdSource>
    ): MutableList<BaseAdSource>? {
        return trackers.put(key, value)
    }

    override fun putAll(
        from: Map<out AdSourceListener, MutableList<BaseAdSource>>
    ) {
        trackers.putAll(from)
    }

    override fun remove(key: AdSourceListener): MutableList<BaseAdSource>? {
        return removeTrackers(key)
    }

    override fun clear() {
        trackers.clear()
    }

    fun hasKey(key: AdSourceListener): Boolean {
        return trackers.containsKey(key)
    }

    fun hasValue(value: MutableList<BaseAdSource>): Boolean {
        return trackers.containsValue(value)
    }

    fun getTrackers(key: AdSourceListener): MutableList<BaseAdSource>? {
        return trackers[key]
    }

    /**
     * Appends to the list already stored for the key, first storing a new empty list if the key is
     * absent. It returns the stored list, so callers can keep changing it.
     */
    fun addTrackers(key: AdSourceListener, eventTrackers: List<BaseAdSource>): MutableList<BaseAdSource> {
        var list = get(key)
        if (list == null) {
            list = mutableListOf()
            put(key, list)
        }
        list.addAll(eventTrackers)
        return list
    }

    fun removeTrackers(key: AdSourceListener): MutableList<BaseAdSource>? {
        return trackers.remove(key)
    }

    /**
     * The empty fallback list is not stored in the map, so anything added to it is not kept.
     */
    fun getTrackersOrEmpty(key: AdSourceListener): MutableList<BaseAdSource> {
        return getTrackers(key) ?: mutableListOf()
    }
}
