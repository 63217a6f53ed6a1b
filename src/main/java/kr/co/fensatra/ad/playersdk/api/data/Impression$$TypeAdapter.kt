/*
 * Reads and writes an Impression element whose only value is its text. fromXml skips or rejects
 * attributes, gathers every text piece found directly inside the element into one string, and
 * skips or rejects any child element. toXml writes the text back under the given name or
 * "Impression".
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter

class `Impression$$TypeAdapter`: TypeAdapter<Impression> {
    internal class ValueHolder {
        var content: String? = null
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): Impression {
        val value = ValueHolder()

        // Text pieces are joined in order, so text split around a skipped child becomes one
        // string. For example, "a<x/>b" gives "ab" when config.exceptionOnUnreadXml() is false.
        val sb = StringBuilder()
        // Attributes come first from the reader, so they are consumed before any text is gathered.
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()

            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw IOException(
                    ("Could not map the xml attribute with the name '" + name + "' at path "
                            + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute?"
                            + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                            )
                )
            }

            reader.skipAttributeValue()
        }

        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val tagName = reader.nextElementName()

                // Any child element throws when config.exceptionOnUnreadXml() is true. Otherwise it is skipped and
                // its text is not collected.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        ("Could not map the xml element with the tag name <" + tagName
                                + "> at path '"
                                + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map this xml attribute?"
                                + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                                )
                    )
                }
                reader.skipRemainingElement()
            } else if (reader.hasTextContent()) {
                // Each text piece is appended as read; nothing is trimmed here.
                sb.append(reader.nextTextContent())
            } else {
                // Reached when no child or text is left, leaving the caller to close the element.
                break
            }
        }

        // An element with no text yields an empty string here, so content is never null after
        // parsing.
        value.content = sb.toString()
        return Impression(content = value.content!!)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: Impression?, elementName: String?) {
        if (value != null) {
            if (elementName == null) {
                writer.beginElement("Impression")
            } else {
                writer.beginElement(elementName)
            }


            // With null content only the opening and closing tags are written, and reading that
            // back gives an empty string, not null.
            value.content?.let { value ->
                writer.textContent(value)
            }

            writer.endElement()
        }
    }
}
