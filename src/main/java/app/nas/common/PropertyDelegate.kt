/*
 * Read-write property delegate that starts from the given default and guards its single stored
 * value with a lock on the delegate itself.
 */
package app.nas.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PropertyDelegate<T> : ReadWriteProperty<Any, T> {
    private var value: T

    constructor(defaultValue: T) {
        this.value = defaultValue
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return synchronized(this) {
            value
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        synchronized(this) { this.value = value }
    }

}
