package app.nas.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds one value that a parser fills while it reads an element's children; null until set.
 * Used for local delegated variables (`var title by ElementValueRef<String>()`).
 */
class ElementValueRef<T> : ReadWriteProperty<Any?, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
