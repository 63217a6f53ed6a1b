/*
 * Maps a VMAP root element to PlaylistResponse and back with TikXml. Two name-keyed binder maps,
 * filled once in init, route the version attribute and each vmap:AdBreak child into a mutable
 * ValueHolder. fromXml reads all attributes first, then loops over child elements and text, and
 * finally copies the holder into a PlaylistResponse. Depending on context.exceptionOnUnreadXml(),
 * unknown attributes, elements and text either throw IOException or are skipped. toXml writes the
 * same shape back and passes each ad break to the VmapAdBreak adapter taken from the context.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import com.tickaroo.tikxml.typeadapter.AttributeBinder

open class `PlaylistResponse$$TypeAdapter` : TypeAdapter<PlaylistResponse> {
    /**
     * Keyed by the exact attribute or element name as read, prefix included, so other prefixes do
     * not match.
     */
    private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        attributeBinders["version"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                holder.version = reader.nextAttributeValue()
            }
        }
        childElementBinders["vmap:AdBreak"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, holder: ValueHolder) {
                // The list is created on the first vmap:AdBreak and then grows by one per element,
                // so a document with no breaks yields null rather than an empty list.
                var adBreakList = holder.adBreakList
                if (adBreakList == null) {
                    adBreakList = mutableListOf()
                    holder.adBreakList = adBreakList
                }
                // The nested adapter is looked up from context for every element and reads that
                // child's content; the loop in fromXml then closes the element with endElement.
                adBreakList.add(context.getTypeAdapter(VmapAdBreak::class.java).fromXml(reader, context))
            }
        }
    }

    override fun fromXml(reader: XmlReader, context: TikXmlConfig): PlaylistResponse {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            val binder = attributeBinders[name]
            if (binder != null) {
                binder.fromXml(reader, context, holder)
            } else {
                if (context.exceptionOnUnreadXml()) {
                    // xmlns declarations are let through even in strict mode and are skipped like
                    // any other unbound attribute.
                    if (!name.startsWith("xmlns")) {
                        throw IOException(
                            "Could not map the xml attribute with the name '" + name + "' at path " +
                                reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute?" +
                                " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }
                }
                reader.skipAttributeValue() // We can not recognize this attribute => we skip it.
            }
        }
        // Runs until the reader reports neither a child element nor text, meaning the root's
        // content is used up.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                val elementBinder = childElementBinders[name]
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, context, holder)
                    // Only bound elements are closed here; in the unbound case,
                    // skipRemainingElement consumes the element instead.
                    reader.endElement()
                } else {
                    if (context.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" + name + "> at path '" +
                                reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute?" +
                                " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        );
                    } else {
                        reader.skipRemainingElement(); // We can not recognize this element => we skip it.
                    }
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside the root has no binding, so in strict mode it is an error.
                if (context.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.getPath() +
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content?" +
                            " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.skipTextContent() // We can not recognize this text content => we skip it.
                }
            } else {
                break
            }
        }
        // A missing version attribute stays null, as does the list when no breaks were seen.
        return PlaylistResponse(holder.version, holder.adBreakList)
    }

    override fun toXml(writer: XmlWriter, context: TikXmlConfig, value: PlaylistResponse?, namespace: String?) {
        if (value != null) {
            // A null namespace writes the default root name; a non-null value is used as the whole
            // element name instead.
            if (namespace == null) {
                writer.beginElement("vmap:VMAP")
            } else {
                writer.beginElement(namespace)
            }
            // Null fields are left out rather than written empty, which matches fromXml leaving
            // absent ones null.
            if (value.version != null) {
                writer.attribute("version", value.version)
            }
            if (value.adBreakList != null) {
                for (vab in value.adBreakList) {
                    // Each break is written as a vmap:AdBreak child, the same name fromXml binds,
                    // so this output can be read back in.
                    context.getTypeAdapter(VmapAdBreak::class.java).toXml(writer, context, vab, "vmap:AdBreak")
                }
            }
            writer.endElement()
        }
    }

    /**
     * Scratch state for a single fromXml call; the binders write into it in document order.
     */
    class ValueHolder {
        var version: String? = null
        var adBreakList: MutableList<VmapAdBreak>? = null
    }
}
