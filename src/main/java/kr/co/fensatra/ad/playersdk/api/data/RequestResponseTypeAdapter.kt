/*
 * Maps a VAST root element to and from RequestResponse through TikXml. fromXml fills a fresh
 * ValueHolder, reading the version attribute first and then each Ad child, and only then builds
 * the immutable result. Each Ad child is read and written by the adapter TikXmlConfig returns for
 * VastAd, so all nested ad structure is handled there. Unmapped attributes, child elements and
 * text raise IOException only when exceptionOnUnreadXml is on; otherwise they are skipped. toXml
 * writes the same two fields back, using tag names that match the binder keys so output can be
 * read again.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

open class `RequestResponse$$TypeAdapter` : TypeAdapter<RequestResponse> {
    /**
     * Mutable scratch state for a single fromXml call; a new one is made per call, so the adapter
     * instance shares only its binder maps between parses.
     */
    class ValueHolder {
        @JvmField
        var version: String? = null

        @JvmField
        var ad: MutableList<VastAd>? = null
    }

    /**
     * Keyed by exact, case-sensitive attribute name, so an attribute written as "Version" falls
     * through to the unmapped branch.
     */
    private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()

    init {
        // version@String
        attributeBinders["version"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, typeConverter: TikXmlConfig, value: ValueHolder) {
                // Consumes the attribute value; if the attribute appears twice, the later value
                // overwrites the earlier one.
                value.version = reader.nextAttributeValue()
            }
        }
    }

    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

    init {
        // Ad@VastAd
        childElementBinders["Ad"] = object : ChildElementBinder<ValueHolder> {
            // Runs after beginElement and nextElementName, so the reader is inside the Ad element;
            // the caller's endElement closes it once the VastAd adapter returns.
            override fun fromXml(reader: XmlReader, typeConverter: TikXmlConfig, value: ValueHolder) {
                // init array holder
                if (value.ad == null) {
                    // The list is created on the first Ad only, so a response with no Ad children
                    // returns ad as null rather than an empty list.
                    value.ad = ArrayList()
                }

                // add element to array
                value.ad!!.add(typeConverter.getTypeAdapter(VastAd::class.java).fromXml(reader, typeConverter))
            }
        }
    }

    /**
     * Expects the reader to be positioned just past the root tag name; it reads attributes, then
     * content, and leaves the root's end tag for the caller.
     */
    override fun fromXml(reader: XmlReader, typeConverter: TikXmlConfig): RequestResponse? {
        val value = ValueHolder()

        // attributes
        while (reader.hasAttribute()) {
            // Attributes must all be consumed before the element loop, because the reader exposes
            // them only while it is still on the opening tag.
            val attrName = reader.nextAttributeName()

            val attributeBinder = attributeBinders[attrName]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, typeConverter, value)
            } else {
                if (typeConverter.exceptionOnUnreadXml()) {
                    // Namespace declarations such as xmlns:xsi are exempt from the strict check
                    // and are skipped silently.
                    if (!attrName.startsWith("xmlns")) {
                        throw IOException("Could not map the xml attribute with the name '".plus(attrName).plus("' at path ").plus(reader.getPath()).plus(" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                    }
                }
                // The value must be skipped even when not mapped, or the next hasAttribute call
                // would not reach the next attribute name.
                reader.skipAttributeValue()
            }
        }

        // elements
        loop@while (true) {
            // Loops until the reader has neither a child element nor text left, meaning the end of
            // the root element has been reached.
            when {
                reader.hasElement() -> { // element name
                    reader.beginElement() // tagName
                    val tagName = reader.nextElementName()

                    val elementBinder = childElementBinders[tagName]
                    if (elementBinder != null) {
                        elementBinder.fromXml(reader, typeConverter, value)
                        // Only bound children are closed here; the unbound branch relies on
                        // skipRemainingElement to consume the end tag itself.
                        reader.endElement() // endTag
                    } else {
                        if (typeConverter.exceptionOnUnreadXml()) {
                            throw IOException("Could not map the xml element with the tag name <".plus(tagName).plus("> at path '").plus(reader.getPath()).plus("' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                        }
                        // Skips the whole unmapped subtree, including any nested children, so
                        // parsing continues at the next sibling.
                        reader.skipRemainingElement()
                    }
                }
                reader.hasTextContent() -> { // text content
                    if (typeConverter.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element's text content at path '".plus(reader.getPath()).plus(" to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                    }
                    reader.skipTextContent() // value
                }
                else -> break@loop
            }
        }

        // Always returns a non-null object even though the signature allows null; both fields may
        // still be null.
        return RequestResponse(value.version, value.ad)
    }

    /**
     * A null value writes nothing at all, not even an empty element.
     */
    override fun toXml(writer: XmlWriter, typeConverter: TikXmlConfig, value: RequestResponse?, overrideTag: String?) {
        if (value != null) {
            // wrapper begin
            if (overrideTag == null) {
                // Defaults to the VAST tag; a caller passing overrideTag "Response" gets <Response
                // version="..."> instead.
                writer.beginElement("VAST")
            } else {
                writer.beginElement(overrideTag)
            }

            // A null version is omitted; it is written before any children because attributes must
            // precede child elements in the writer.
            if (value.version != null) {
                writer.attribute("version", value.version)
            }

            value.ad?.let { ads ->
                for (item in ads) {
                    // Each ad is written under the tag "Ad", the same key the reading side binds,
                    // so a written response parses back into the same list.
                    typeConverter.getTypeAdapter(VastAd::class.java).toXml(writer, typeConverter, item, "Ad")
                }
            }

            // wrapper end
            writer.endElement()
        }
    }
}
