package app.types.model

enum class TypeVariance(private val s: String) {
    IN("in"),
    OUT("out"),
    INV("");
    /**
     * Gives the modifier text; INV gives no text at all.
     */
    override fun toString(): String = s
}
