/*
 * Source element (a1_2) that also reports the name of its module.
 */
package descriptors.deserialized

import j70.a1_2

interface ModuleNameProvider : a1_2 {

    val moduleName: kotlin.String
}
