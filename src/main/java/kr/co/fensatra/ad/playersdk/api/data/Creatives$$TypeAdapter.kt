/*
 * Reads and writes a Creatives element with the TikXml reader and writer. fromXml first consumes
 * the element's attributes, then loops over its children, looking up each tag name in
 * childElementBinders and storing results in a ValueHolder made for that call. Each Creative child
 * is parsed by the adapter that config returns for Creative, so this class only gathers the
 * results in document order. toXml opens the element under the given or default name, writes each
 * list entry as a Creative element, and closes it.
 */
package kr.co.fensatra.ad.playersdk.api.data

import com.tickaroo.tikxml.TikXmlConfig
import java.io.IOException
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

/**
 * Binds only Creative children. Any other child, attribute or text is skipped, or rejected with
 * IOException when config.exceptionOnUnreadXml() is true.
 */
class `Creatives$$TypeAdapter` : TypeAdapter<Creatives> {
    /**
     * A fresh holder is made in every fromXml call, so the only state this adapter keeps between
     * calls is the binder map filled in init.
     */
    internal class ValueHolder {
        var creativeList: MutableList<Creative>? = null
    }

    /**
     * Keys are exact tag names and the HashMap lookup is case-sensitive, so a child named
     * "creative" finds no binder and counts as unknown.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    init {
        childElementBinders["Creative"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // The list is created on the first Creative only, so it stays null when none
                // appear; fromXml swaps in an empty list at its return.
                if (value.creativeList == null) {
                    value.creativeList = ArrayList()
                }
                // Entries are appended in the order read, so two Creative children give a list of
                // size two with the first child at index 0.
                value.creativeList!!.add(
                    config.getTypeAdapter(
                        Creative::class.java
                    ).fromXml(
                        reader,
                        config
                    )
                )
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): Creatives {
        val value = ValueHolder()

        // Attributes are consumed here, before the child loop starts, since the reader presents
        // them right after the element is opened.
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()

            // Attribute names starting with "xmlns" never throw, so namespace declarations pass
            // even when config.exceptionOnUnreadXml() is true.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw IOException(
                    ("Could not map the xml attribute with the name '" + name + "' at path "
                            + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute?"
                            + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                            )
                )
            }

            // Skipping the value moves the reader on to the next attribute name or to the
            // element's content.
            reader.skipAttributeValue()
        }

        // The loop ends only when the reader reports neither a child element nor text, meaning
        // this element's content is used up; the caller closes the element.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val tagName = reader.nextElementName()
                val childElementBinder =
                    childElementBinders[tagName]

                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, value)
                    // The binder reads only the child's content, so the child is closed here to
                    // leave the reader at the next sibling.
                    reader.endElement()
                    continue
                }
                // An unknown tag throws here only when config.exceptionOnUnreadXml() is true. Otherwise its element
                // is skipped below.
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
                // Consumes the unknown child's whole subtree, including its end tag, so the loop
                // resumes at the next sibling.
                reader.skipRemainingElement()
            } else if (reader.hasTextContent()) {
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
                break
            }
        }
        // With no Creative child the list is still null, so an empty list is passed instead.
        return Creatives(  value.creativeList ?: ArrayList())
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: Creatives?, elementName: String?) {
        // A null value writes nothing at all, not even an empty element.
        if (value != null) {
            if (elementName == null) {
                writer.beginElement("Creatives")
            } else {
                writer.beginElement(elementName)
            }

            run {
                // An empty list writes just the opening and closing tags, which reads back as an
                // empty list.
                val listValue: List<*> = value.creativeList!!
                var i = 0
                val n = listValue.size
                while (i < n) {
                    // Each entry is written under the tag "Creative" whatever elementName was
                    // passed, matching the key fromXml binds.
                    val v: Creative = value.creativeList!![i]
                    config.getTypeAdapter(
                        Creative::class.java
                    ).toXml(writer, config, v, "Creative")
                    i++
                }
            }

            writer.endElement()
        }
    }
}
