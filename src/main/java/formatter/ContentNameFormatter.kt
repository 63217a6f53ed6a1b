package formatter

/**
 * Turns the layout name a screen is shown under into the name analytics reports it by: a layout
 * named after its own layer ("search_search") is reported as the layer ("search"); any other name
 * is reported as it is.
 */
object ContentNameFormatter {
    @JvmStatic
    fun format(layoutName: String?): String {
        val name = layoutName?.trim().orEmpty()
        val parts = name.split("_", limit = 2)
        return if (parts.size == 2 && parts[0] == parts[1]) parts[0] else name
    }
}
