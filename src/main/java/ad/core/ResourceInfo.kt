/*
 * A mutable pair of a label, which must be set before it is read, and a count starting at zero.
 */
package ad.core

class ResourceInfo {

    lateinit var label: String

    var count: Int = 0

}
