package xml

import org.xmlpull.v1.XmlPullParser

/**
 * Helpers for reading VAST/VMAP XML with an XmlPullParser positioned on an element's start tag.
 * Attribute readers return null for a missing or unreadable attribute (or the given default);
 * getContent, parseElements and skip consume the element up to its end tag.
 */
interface XmlElementParser {
    fun getStringAttributeValue(xpp: XmlPullParser, name: String): String? = xpp.getAttributeValue(null, name)

    fun getStringAttributeValue(xpp: XmlPullParser, name: String, defaultValue: String): String =
        getStringAttributeValue(xpp, name) ?: defaultValue


    fun getBooleanAttributeValue(xpp: XmlPullParser, name: String): Boolean? =
        getStringAttributeValue(xpp, name)?.trim()?.lowercase()?.let {
            when (it) {
                "true", "1" -> true
                "false", "0" -> false
                else -> null
            }
        }



    fun getIntegerAttributeValue(xpp: XmlPullParser, name: String): Int? =
        getStringAttributeValue(xpp, name)?.trim()?.toIntOrNull()

    fun getIntegerAttributeValue(xpp: XmlPullParser, name: String, defaultValue: Int): Int =
        getIntegerAttributeValue(xpp, name) ?: defaultValue



    /** The element's text (CDATA included), trimmed; null when it has none. Nested elements are skipped. */
    fun getContent(xpp: XmlPullParser): String? {
        val text = StringBuilder()
        var depth = 1
        while (depth > 0) {
            when (xpp.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.TEXT, XmlPullParser.CDSECT -> if (depth == 1) text.append(xpp.text)
                XmlPullParser.END_DOCUMENT -> depth = 0
            }
        }
        return text.toString().trim().ifEmpty { null }
    }


    /**
     * Walks the children of the current element: a child whose tag has a block is handed to it
     * (the block reads it to its end tag), other children are skipped.
     */
    fun parseElements(xpp: XmlPullParser, vararg elements: Pair<String, () -> Unit>) {
        val blocks = elements.toMap()
        while (true) {
            when (xpp.next()) {
                XmlPullParser.START_TAG -> {
                    val block = blocks[xpp.name]
                    if (block != null) block() else skip(xpp)
                }
                XmlPullParser.END_TAG, XmlPullParser.END_DOCUMENT -> return
            }
        }
    }


    /** Skips the current element with everything inside it. */
    fun skip(xpp: XmlPullParser) {
        if (xpp.eventType != XmlPullParser.START_TAG) return
        var depth = 1
        while (depth > 0) {
            when (xpp.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.END_DOCUMENT -> return
            }
        }
    }

}
