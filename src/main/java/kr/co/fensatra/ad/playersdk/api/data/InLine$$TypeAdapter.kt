/*
 * Reads and writes an InLine element by mapping six child tags onto InLine's fields. fromXml skips
 * or rejects attributes, then looks up each child's tag in binders registered in init, which store
 * into a ValueHolder made for that call. AdSystem, Creatives and Impression children go to the
 * adapters that config returns for those types, while Description, Error and AdTitle are read as
 * plain text. The holder's fields go straight to InLine, so a child that never appears stays null.
 * toXml writes each non-null field as a child element in a fixed order.
 */
package kr.co.fensatra.ad.playersdk.api.data

import com.tickaroo.tikxml.TikXmlConfig
import java.io.IOException
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

/**
 * Binds six known children. Any other child, loose text or attribute is skipped, or rejected with
 * IOException when config.exceptionOnUnreadXml() is true.
 */
class `InLine$$TypeAdapter` : TypeAdapter<InLine> {
    /**
     * Single-valued fields are overwritten by each matching child, so with two Description
     * children the second one's text is kept.
     */
    internal class ValueHolder {
        var adSystem: AdSystem? = null
        var adTitle: String? = null
        var impression: MutableList<Impression>? = null
        var description: String? = null
        var error: String? = null
        var creatives: Creatives? = null
    }

    /**
     * Keys must match tag names exactly; a tag missing from this map falls through to the
     * skip-or-throw path in fromXml.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    init {
        // Reads the attributes before the text because the reader gives them first; the shorter
        // error message is used for attributes on this child.
        childElementBinders["Description"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()

                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            ("Unread attribute '" + name + "' at path "
                                    + reader.getPath())
                        )
                    }

                    reader.skipAttributeValue()
                }
                // Only the text is consumed here; the parent loop calls endElement afterwards.
                value.description = reader.nextTextContent()
            }
        }

        // Same pattern as Description, storing the text in error.
        childElementBinders["Error"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()

                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            ("Unread attribute '" + name + "' at path "
                                    + reader.getPath())
                        )
                    }

                    reader.skipAttributeValue()
                }
                value.error = reader.nextTextContent()
            }
        }

        // A second Creatives child replaces the first, since the field holds one object.
        childElementBinders["Creatives"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.creatives = config.getTypeAdapter(
                    Creatives::class.java
                ).fromXml(
                    reader,
                    config
                )
            }
        }

        // Unlike the single-valued fields, repeated Impression children pile up in document order,
        // so three give a list of three.
        childElementBinders["Impression"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                if (value.impression == null) {
                    value.impression = ArrayList()
                }
                value.impression!!.add(
                    config.getTypeAdapter(
                        Impression::class.java
                    ).fromXml(
                        reader,
                        config
                    )
                )
            }
        }

        // Parsed by the AdSystem adapter from config; the last AdSystem child wins.
        childElementBinders["AdSystem"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.adSystem = config.getTypeAdapter(
                    AdSystem::class.java
                ).fromXml(
                    reader,
                    config
                )
            }
        }

        // Same text pattern as Description, storing into adTitle.
        childElementBinders["AdTitle"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()

                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            ("Unread attribute '" + name + "' at path "
                                    + reader.getPath())
                        )
                    }

                    reader.skipAttributeValue()
                }
                value.adTitle = reader.nextTextContent()
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): InLine {
        val value = ValueHolder()

        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()

            // Attribute names starting with "xmlns" never throw, so namespace declarations pass
            // when config.exceptionOnUnreadXml() is true.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw IOException(
                    ("Could not map the xml attribute with the name '" + name + "' at path "
                            + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute?"
                            + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                            )
                )
            }

            // Skipping the value moves on to the next attribute or to the content.
            reader.skipAttributeValue()
        }

        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val tagName = reader.nextElementName()
                val childElementBinder =
                    childElementBinders[tagName]

                // Child order in the input does not matter, because each child is matched by name
                // rather than position.
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, value)
                    // Binders read only content, so the child is closed here before the next
                    // sibling is read.
                    reader.endElement()
                    continue
                }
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
                // Consumes the whole unknown subtree, including its end tag.
                reader.skipRemainingElement()
            } else if (reader.hasTextContent()) {
                // Loose text directly inside InLine is never kept. It throws when config.exceptionOnUnreadXml() is
                // true and is otherwise skipped.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        ("Could not map the xml element's text content at path '"
                                + reader.getPath()
                                + " to java class. Have you annotated such a field in your java class to map the xml element's text content?"
                                + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                                )
                    )
                } else {
                    reader.skipTextContent()
                }
            } else {
                // No child or text is left, so the loop stops and the caller closes InLine.
                break
            }
        }
        // impression stays null when no Impression child was read, unlike Creatives, whose adapter
        // puts in an empty list.
        return InLine(
            value.adSystem,
            value.adTitle,
            value.impression,
            value.description,
            value.error,
            value.creatives
        )
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: InLine?, elementName: String?) {
        if (value != null) {
            if (elementName == null) {
                writer.beginElement("InLine")
            } else {
                writer.beginElement(elementName)
            }

            // Fields are written as Description, Error, Creatives, Impression entries, AdSystem,
            // AdTitle; fromXml matches by tag name, so this order reads back fine.
            value.description?.let { value ->
                writer.beginElement("Description")

                value.let { value ->
                    writer.textContent(value)
                }

                writer.endElement()
            }

            // A null error writes no Error element, so it reads back as null.
            value.error?.let { value ->
                writer.beginElement("Error")

                value.let { value ->
                    writer.textContent(value)
                }

                writer.endElement()
            }

            // Written under the fixed tag "Creatives" so the matching binder picks it up on
            // reading.
            value.creatives?.let { value ->
                config.getTypeAdapter(
                    Creatives::class.java
                ).toXml(writer, config, value, "Creatives")
            }

            // Each entry becomes its own Impression element, and an empty list writes none.
            // Reading this back with config.exceptionOnUnreadXml() false gives a null list rather than an empty one.
            value.impression?.let { value ->
                run {
                    val listValue: List<*> = value
                    var i = 0
                    val n = listValue.size
                    while (i < n) {
                        // Each entry is written under the fixed tag "Impression", matching the
                        // binder key.
                        val v: Impression = value[i]
                        config.getTypeAdapter(
                            Impression::class.java
                        ).toXml(writer, config, v, "Impression")
                        i++
                    }
                }
            }

            // Delegated to the AdSystem adapter with the tag "AdSystem".
            value.adSystem?.let { value ->
                config.getTypeAdapter(
                    AdSystem::class.java
                ).toXml(writer, config, value, "AdSystem")
            }

            // Like Description and Error, an empty title string still writes an AdTitle element,
            // since only null is skipped.
            value.adTitle?.let { value ->
                writer.beginElement("AdTitle")

                value.let { value ->
                    writer.textContent(value)
                }

                writer.endElement()
            }

            // Closes the element opened under either the given name or "InLine".
            writer.endElement()
        }
    }
}
