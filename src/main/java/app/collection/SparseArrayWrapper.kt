/*
 * Wraps an Android SparseArray with int keys behind just get and put; the backing array is created
 * here and never handed out.
 */
package app.collection

import android.util.SparseArray

class SparseArrayWrapper<E> private constructor(private val sparseArray: SparseArray<E>) {

    constructor(initialCapacity: Int = 10) : this(SparseArray<E>(initialCapacity))

    fun getValue(key: Int): E {
        return sparseArray.get(key)
    }

    fun putValue(key: Int, value: E) {
        sparseArray.put(key, value)
    }
}
