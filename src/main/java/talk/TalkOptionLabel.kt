package talk

/**
 * The options a cheer-talk message offers in its options popup, by type, and the label each row
 * shows. An unknown type has no label.
 */
object TalkOptionLabel {
    const val OPTION_REPORT = 1
    const val OPTION_DELETE = 2

    @JvmStatic
    fun getOptionText(optionType: Int): String = when (optionType) {
        OPTION_REPORT -> "Report"
        OPTION_DELETE -> "Delete"
        else -> ""
    }
}
