// Stand-in for the attribution SDK's internals (not served by any registry): the current user's data.
package co.ab180.jalvato.internal.c0.b

class a_2 {
    val attributes = LinkedHashMap<String, Any>()

    fun clear() {
        attributes.clear()
    }
}
