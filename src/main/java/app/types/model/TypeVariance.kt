/*
 * Variance values whose toString gives the source modifier; INV prints as empty.
 */
package app.types.model

enum class TypeVariance(private val modifier: String) {
    IN("in"),
    OUT("out"),
    INV("");
    override fun toString(): String = modifier
}
