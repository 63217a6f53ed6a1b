/*
 * Maps a Tracking element to and from Tracking through TikXml: the event attribute becomes event
 * and all text inside the element becomes content. fromXml reads attributes first, then collects
 * text chunks until the element ends, and builds the result only after both are done. Child
 * elements are never mapped, so strict exceptionOnUnreadXml mode rejects them and non-strict mode
 * drops them.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

open class `Tracking$$TypeAdapter` : TypeAdapter<Tracking> {
    class ValueHolder {
        @JvmField
        var event: String? = null

        @JvmField
        var content: String? = null
    }

    /**
     * Only the event attribute is bound; any other non-xmlns attribute fails in strict mode.
     */
    private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()

    init {
        // event@String
        attributeBinders["event"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeConverter: TikXmlConfig, value: ValueHolder) {
                value.event = reader.nextAttributeValue()
            }
        }
    }

    override fun fromXml(reader: XmlReader, typeConverter: TikXmlConfig): Tracking? {
        val value = ValueHolder()

        // attributes
        while (reader.hasAttribute()) {
            // Every attribute must be consumed here before text can be read.
            val attrName = reader.nextAttributeName()

            val attributeBinder = attributeBinders[attrName]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, typeConverter, value)
            } else {
                if (typeConverter.exceptionOnUnreadXml()) {
                    if (!attrName.startsWith("xmlns")) {
                        throw IOException("Could not map the xml attribute with the name '".plus(attrName).plus("' at path ").plus(reader.getPath()).plus(" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                    }
                }
                // Skipping keeps the reader advancing to the next attribute when one is unmapped.
                reader.skipAttributeValue()
            }
        }

        // elements
        val builder = StringBuilder()
        // The builder joins all text chunks; with strict mode off, a Tracking element whose text
        // is split as "a", a child tag, then "b" yields content "ab".
        loop@while(true) {
            when {
                reader.hasElement() -> { // element name
                    reader.beginElement() // tagName
                    val tagName = reader.nextElementName()

                    // Tracking has no child bindings, so any nested element throws in strict mode.
                    if (typeConverter.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <".plus(tagName).plus("> at path '").plus(reader.getPath()).plus("' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                    }
                    // Drops the nested element and everything inside it.
                    reader.skipRemainingElement()
                }
                reader.hasTextContent() -> { // text content
                    // Appends rather than assigns, so text split into several chunks is kept in
                    // full.
                    builder.append(reader.nextTextContent())
                }
                else -> {
                    // Set only when the loop ends, so an element with no text gets content ""
                    // rather than null.
                    value.content = builder.toString()
                    break@loop
                }
            }
        }

        // Never returns null; event is null if the attribute was absent.
        return Tracking(value.event, value.content)
    }

    /**
     * A null value writes nothing.
     */
    override fun toXml(writer: XmlWriter, typeConverter: TikXmlConfig, value: Tracking?, overrideTag: String?) {
        if (value != null) {
            // wrapper begin
            if (overrideTag == null) {
                // Uses Tracking as the tag unless overrideTag is given.
                writer.beginElement("Tracking")
            } else {
                writer.beginElement(overrideTag)
            }

            // A null event is left out, and it is written before the text because attributes must
            // come first.
            if (value.event != null) {
                writer.attribute("event", value.event)
            }

            // A null content writes no text; an empty string from parsing still reaches
            // textContent.
            if (value.content != null) {
                // text content
                writer.textContent(value.content)
            }

            // wrapper end
            writer.endElement()
        }
    }
}
