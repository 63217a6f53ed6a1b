/*
 * Annotation collection whose list is supplied by storageManager.c from compute through a property
 * delegate.
 */
package descriptors.deserialized

import k70.g_2
import z80.getValue

open class LazyAnnotations(
        storageManager: z80.n_2,
        compute: Function0<List<k70.c_2>>
) : g_2 {
    private val annotations by storageManager.c(compute)

    /**
     * Iteration, emptiness and the g_2.b_2 lookups all go through that delegated list.
     */
    override fun iterator() = annotations.iterator()

    override fun isEmpty() = annotations.isEmpty()

    // @formatter:off
    override fun f(target: i80.c_2): k70.c_2? = g_2.b_2.findAnnotation(this, target)
    override fun w(target: i80.c_2): Boolean = g_2.b_2.hasAnnotation(this, target)
    // @formatter:on
}
