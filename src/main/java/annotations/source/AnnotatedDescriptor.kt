/*
 * Extends a1_2 with access to an element of type l_2.
 */
package annotations.source

import j70.a1_2
import z70.l_2

interface AnnotatedDescriptor: a1_2 {
    val element: l_2
}
