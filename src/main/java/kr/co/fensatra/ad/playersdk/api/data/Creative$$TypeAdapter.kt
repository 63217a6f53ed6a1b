/*
 * Maps the Creative XML element to Creative: its id and sequence attributes and one Linear child,
 * which is handed to the Linear type adapter from the TikXmlConfig. Attribute and child-element
 * binders are built once per adapter instance and looked up by name while reading. fromXml fills a
 * ValueHolder, reads attributes before content, and builds the Creative when no element or text
 * remains. toXml writes the same structure and hands Linear back to its adapter.
 */
package kr.co.fensatra.ad.playersdk.api.data

import com.tickaroo.tikxml.TikXmlConfig
import java.io.IOException
import java.util.HashMap

import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

/**
 * Creative 에 대한 typeAdapter
 * */

class `Creative$$TypeAdapter` : TypeAdapter<Creative> {

    /**
     * Fields stay null when their attribute or Linear child is absent, and those nulls pass
     * straight into Creative.
     */
    private class ValueHolder {
        var id: String? = null
        var sequence: String? = null
        var linear: Linear? = null
    }

    /**
     * Filled in init and only read afterwards, so every fromXml call shares the same binders.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    init {
        attributeBinders["sequence"] = object: AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                value.sequence = reader.nextAttributeValue()
            }
        }
        attributeBinders["id"] = object: AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                value.id = reader.nextAttributeValue()
            }
        }

        childElementBinders["Linear"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                // Called after beginElement has opened Linear and its name has been read; fromXml
                // below calls endElement once this returns.
                value.linear = context.getTypeAdapter(Linear::class.java).fromXml(reader, context)
            }
        }
    }

    override fun fromXml(reader: XmlReader, context: TikXmlConfig): Creative {
        val value = ValueHolder()
        // 1. Attribute binding
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            val attributeBinder = attributeBinders[name]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, context, value)
            } else if (context.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute?"
                            + " Otherwise you can turn this error message off with TikXml.Builder()" + ".exceptionOnUnreadXml(false).build()."
                )
            } else {
                reader.skipAttributeValue()
            }
        }
        // 2. Element binding
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                val elementBinder = childElementBinders[name]
                if (elementBinder != null) {
                    // If Linear appears more than once, each read overwrites the previous one, so
                    // the last one is kept.
                    elementBinder.fromXml(reader, context, value)
                    // Child adapters return without consuming their end tag, so the parent closes
                    // the element here; without this the reader would stay inside Linear.
                    reader.endElement()
                } else if (context.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map"
                                + " this xml attribute? Otherwise you can turn this error message off with"
                                + " TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    // Unknown child elements are skipped along with all their nested content when
                    // the error flag is off.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                // Creative maps no text of its own. Stray text throws when context.exceptionOnUnreadXml() is true and
                // is dropped otherwise.
                if (context.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.getPath()
                                + " to java class. Have you annotated such a field in your java class to map"
                                + " the xml element's text content? Otherwise you can turn this error message off with"
                                + " TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.skipTextContent()
                }
            } else {
                // Nothing readable is left in the element, and its closing tag is left for the
                // caller to end.
                return Creative(value.id, value.sequence, value.linear)
            }
        }
    }

    override fun toXml(writer: XmlWriter, context: TikXmlConfig, data: Creative?, name: String?) {
        data?.run {
            if (name == null) {
                writer.beginElement("Creative")
            } else {
                writer.beginElement(name)
            }
            if (data.sequence != null) {
                // sequence is written before id, and either one is left out when null.
                writer.attribute("sequence", data.sequence)
            }
            if (data.id != null) {
                writer.attribute("id", data.id)
            }
            if (data.linear != null) {
                // A null Linear writes no child; otherwise Linear's adapter writes it under the
                // fixed tag Linear.
                context.getTypeAdapter(Linear::class.java).toXml(writer, context, data.linear, "Linear")
            }
            writer.endElement()
        }
    }

}
