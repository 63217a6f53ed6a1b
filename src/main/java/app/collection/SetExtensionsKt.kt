/*
 * Gives Sets two iteration helpers, forEach and any, plus a way to wrap a ScatterSet as a Set.
 * When the receiver is a ScatterSetWrapper, both helpers read its contentByPosition arrays
 * directly. They use the same eight-slot group walk as ScopeMap.removeScope. Any other Set falls
 * back to standard iteration.
 */
package app.collection

import androidx.collection.ScatterSet

inline fun <T> Set<T>.fastForEach(block: (T) -> Unit) {
    if (this is ScatterSetWrapper) {
        val contentByPosition = contentByPosition
        val values = contentByPosition.b
        val metadata = contentByPosition.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]

                // 8개 슬롯이 모두 비었거나 삭제된 그룹은 건너뜀
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // The last group scans 7 slots and every earlier group 8, for example 7 when i
                    // equals lastIndex.
                    val offsetEnd = 8 - (i - lastIndex).inv().ushr(31)

                    for (j in 0 until offsetEnd) {
                        if ((slot and 0xFFL) < 0x80L)
                            // The unchecked cast trusts that the wrapped set holds only T values.
                            block(values[(i shl 3) + j] as T)
                        slot = slot shr 8
                    }

                    if (offsetEnd != 8)
                        return
                }

                if (i == lastIndex)
                    return

                i++
            }
        }
    } else {
        forEach(block)
    }
}

inline fun Set<Any?>.fastAny(block: (Any?) -> Boolean): Boolean {
    if (this is ScatterSetWrapper) {
        val contentByPosition = contentByPosition
        val values = contentByPosition.b
        val metadata = contentByPosition.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]

                // 8개 슬롯이 모두 비었거나 삭제된 그룹은 건너뜀
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val offsetEnd = 8 - (i - lastIndex).inv().ushr(31)

                    for (j in 0 until offsetEnd) {
                        if ((slot and 0xFFL) < 0x80L)
                            // Returns true at the first element the block accepts, so later slots
                            // are never visited.
                            if (block(values[(i shl 3) + j]))
                                return true
                        slot = slot shr 8
                    }

                    if (offsetEnd != 8)
                        // Breaking instead of returning falls through to the shared return false
                        // after the scan.
                        break
                }

                if (i == lastIndex)
                    break

                i++
            }
        }
    } else {
        for (element in this) if (block(element)) return true
    }

    return false
}

fun <T> ScatterSet<T>.wrapIntoSet(): Set<T> = ScatterSetWrapper(this)
