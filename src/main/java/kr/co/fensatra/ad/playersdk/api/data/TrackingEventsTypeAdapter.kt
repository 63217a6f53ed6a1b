/*
 * Maps a TrackingEvents element to and from a list of Tracking entries through TikXml. The element
 * itself has no mapped attributes; its only bound children are Tracking elements, each read and
 * written by the adapter TikXmlConfig returns for Tracking. fromXml gathers them into a per-call
 * ValueHolder and then wraps the list in TrackingEvents. Anything else found inside the element
 * raises IOException in strict exceptionOnUnreadXml mode and is skipped otherwise.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

open class `TrackingEvents$$TypeAdapter` : TypeAdapter<TrackingEvents> {
    /**
     * Per-call scratch state; the adapter keeps no parse state between calls.
     */
    class ValueHolder {
        @JvmField
        var trackingList: MutableList<Tracking>? = null
    }

    /**
     * Holds only the Tracking key, so any other child tag takes the unmapped branch.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        // kr.co.fensatra.ad.playersdk.api.data.Tracking@Tracking
        childElementBinders["Tracking"] = object : ChildElementBinder<ValueHolder> {
            // Called with the reader inside a Tracking element; the Tracking adapter reads its
            // attribute and text, and the caller's endElement then closes the tag.
            override fun fromXml(reader: XmlReader, typeConverter: TikXmlConfig, value: ValueHolder) {
                // init array holder
                if (value.trackingList == null) {
                    // Created lazily, so an element with no Tracking children yields trackingList
                    // null instead of an empty list.
                    value.trackingList = ArrayList()
                }

                // add element to array
                value.trackingList!!.add(typeConverter.getTypeAdapter(Tracking::class.java).fromXml(reader, typeConverter))
            }
        }
    }

    override fun fromXml(reader: XmlReader, typeConverter: TikXmlConfig): TrackingEvents? {
        val value = ValueHolder()

        // attributes
        while (reader.hasAttribute()) {
            // There are no attribute binders here, so every attribute other than an xmlns
            // declaration is unmapped.
            val attrName = reader.nextAttributeName()

            // In strict mode any non-xmlns attribute, for example a stray id, stops parsing with
            // IOException.
            if (typeConverter.exceptionOnUnreadXml()) {
                if (!attrName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '".plus(attrName).plus("' at path ").plus(reader.getPath()).plus(" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                }
            }
            // Consumes the value so the next hasAttribute sees the following attribute.
            reader.skipAttributeValue()
        }

        // elements
        loop@while(true) {
            // Loops until neither a child element nor text remains inside TrackingEvents; the
            // caller closes the element.
            when {
                reader.hasElement() -> { // element name
                    reader.beginElement() // tagName
                    val tagName = reader.nextElementName()

                    val elementBinder = childElementBinders[tagName]
                    if (elementBinder != null) {
                        elementBinder.fromXml(reader, typeConverter, value)
                        // Only bound children are closed here; skipRemainingElement consumes the
                        // end tag of unbound ones.
                        reader.endElement() // endTag
                    } else {
                        if (typeConverter.exceptionOnUnreadXml()) {
                            throw IOException("Could not map the xml element with the tag name <".plus(tagName).plus("> at path '").plus(reader.getPath()).plus("' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                        }
                        // Drops the whole unmapped subtree, nested children included.
                        reader.skipRemainingElement()
                    }
                }
                reader.hasTextContent() -> { // text content
                    if (typeConverter.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element's text content at path '".plus(reader.getPath()).plus(" to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                    }
                    // Text directly inside TrackingEvents is never kept; it is discarded when
                    // strict mode is off.
                    reader.skipTextContent() // value
                }
                else -> break@loop
            }
        }

        // Never returns null; trackingList is null when no Tracking child was seen.
        return TrackingEvents(value.trackingList)
    }

    /**
     * A null value writes nothing.
     */
    override fun toXml(writer: XmlWriter, typeConverter: TikXmlConfig, value: TrackingEvents?, overrideTag: String?) {
        if (value != null) {
            // wrapper begin
            if (overrideTag == null) {
                // Uses TrackingEvents as the tag unless the caller supplies overrideTag.
                writer.beginElement("TrackingEvents")
            } else {
                writer.beginElement(overrideTag)
            }

            value.trackingList?.let { trackingList ->
                for (item in trackingList) {
                    // Entries are written in list order under the tag "Tracking", matching the key
                    // the reading side binds.
                    typeConverter.getTypeAdapter(Tracking::class.java).toXml(writer, typeConverter, item, "Tracking")
                }
            }

            // wrapper end
            writer.endElement()
        }
    }
}
