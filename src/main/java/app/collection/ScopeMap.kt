/*
 * Maps each key to either one scope value stored bare or a MutableScatterSet of values. Adding a
 * second, distinct instance under a key turns the bare value into a set holding both. Removal
 * deletes the key's entry when a bare value matches, or when the set check after removing passes.
 * add, remove and removeScope work directly on the underlying map's arrays and slot indexes
 * instead of going through its put and get calls.
 */
package app.collection

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf

/**
 * 스코프 키마다 인스턴스 하나 또는 인스턴스 Set을 저장
 *
 * ```
 * <scope key>, <instance>
 * <scope key>, Set<instance>
 * ```
 */
class ScopeMap<Key : Any, Scope : Any> {

    val map : MutableScatterMap<Any, Any> = mutableScatterMapOf()

    fun put(key:Key, value: Scope) {
        map.t(key, value)
    }

    fun add(key: Key, scope: Scope) {
        // A negative index means the key was not there; its bitwise inverse is the slot used
        // below, so an index of -6 writes slot 5.
        val index = map.l(key)
        val inserted = index < 0
        val entry = if (inserted) null else map.c[index]

        // The first value is stored bare. A second instance that is not the same object moves both
        // into a new set. Adding the very same instance again leaves the entry unchanged.
        val newValue : Any = if (entry == null) scope
        else {
            when (entry) {
                is MutableScatterSet<*> -> (entry as MutableScatterSet<Scope>).apply { g(scope) }
                else -> if (entry !== scope) MutableScatterSet<Any>().apply {
                    g(entry)
                    g(scope)
                } else entry
            }
        }

        if (inserted) {
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = newValue
        } else {
            map.c[index] = newValue
        }
    }

    fun contains(element: Key): Boolean {
        return map.a(element)
    }

    /**
     * A bare value is matched with ==, while add and removeScope compare bare values by identity.
     */
    fun remove(key: Key, scope: Scope): Boolean {
        val entry = map.b(key)
        if (entry == null) {
            return false
        } else {
            return when (entry) {
                is MutableScatterSet<*> -> (entry as MutableScatterSet<Scope>)
                    .run {
                        val result = x(scope)
                        if (result && d()) map.q(key)
                        result
                    }
                else -> if (entry as Scope == scope) {
                    map.q(key)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Walks the metadata longs one group of eight byte-sized slots at a time, and only looks at
     * the values of slots whose byte is below 0x80.
     */
    fun removeScope(scope: Scope) {
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]

                // 8개 슬롯이 모두 비었거나 삭제된 그룹은 건너뜀
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every group but the last scans 8 slots. For i == lastIndex, (0).inv() is -1,
                    // ushr 31 gives 1, and the group scans 7 slots; for earlier groups the
                    // difference is negative, inv() is non-negative, and the result is 8.
                    val offsetEnd = 8 - (i - lastIndex).inv().ushr(31)

                    for (j in 0 until offsetEnd) {
                        if ((slot and 0xFFL) < 0x80L) {
                            // Shifting slot right by 8 after each j brings the next slot's byte
                            // into the low bits; the value index is i*8 + j, so group 2, byte 3
                            // reads index 19.
                            val index = (i shl 3) + j
                            val value = map.c[index]
                            val remove = if (value is MutableScatterSet<*>) {
                                (value as MutableScatterSet<Scope>)
                                    .run {
                                        x(scope)
                                        d()
                                    }
                            } else {
                                value === scope
                            }
                            if (remove) map.r(index)
                        }
                        slot = slot shr 8
                    }

                    // Only the last group scans fewer than 8 slots, so returning here ends the
                    // walk.
                    if (offsetEnd != 8)
                        return
                }

                if (i == lastIndex)
                    return

                i++
            }
        }
    }

    fun size() = map.d()

    fun clear() {
        map.i()
    }
}
