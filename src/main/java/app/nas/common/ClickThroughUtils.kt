/*
 * Null-tolerant helpers for collections and maps: isEmpty treats null like an empty collection,
 * and the defaultIfEmpty overloads build on it to swap in a fallback.
 */
package app.nas.common

object ClickThroughUtils {

    @JvmStatic
    fun <T> defaultIfEmpty(list: List<T>?, defaultList: List<T>): List<T> {
        // The !! cannot fail here because isEmpty has already returned false, which rules out
        // null.
        return if (isEmpty(list)) defaultList else list!!
    }

    // Collects the arguments that are neither null nor blank.
    @JvmStatic
    fun toNotBlankStringList(vararg args: String?): List<String> {
        val list: MutableList<String> = ArrayList()
        for (string in args) {
            // A blank string such as "  " is dropped, and the kept arguments stay in their given
            // order.
            if (!(string == null || string.isBlank())) {
                list.add(string)
            }
        }

        return list
    }

    @JvmStatic
    fun <T> defaultIfEmpty(set: Set<T>?, defaultSet: Set<T>): Set<T> {
        return if (isEmpty(set)) defaultSet else set!!
    }

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean {
        // Null counts as empty, so isNotEmpty(null) is false.
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean {
        return !isEmpty(collection)
    }

    @JvmStatic
    fun <K, V> defaultIfEmpty(map: Map<K, V>?, defaultMap: Map<K, V>): Map<K, V> {
        return if (isEmpty(map)) defaultMap else map!!
    }

    @JvmStatic
    fun isEmpty(map: Map<*, *>?): Boolean {
        return map == null || map.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(map: Map<*, *>?): Boolean {
        return !isEmpty(map)
    }

}
