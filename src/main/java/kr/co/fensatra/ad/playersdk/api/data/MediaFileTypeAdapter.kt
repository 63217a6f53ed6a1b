/*
 * Maps a MediaFile element: its delivery, width, type and height attributes become strings, and
 * its text content becomes content. fromXml fills a ValueHolder from the attribute binders, then
 * joins every text chunk it meets while rejecting or skipping child elements, and finally builds
 * the MediaFile. The holder's fields are lateinit, so all four attributes must be present; if one
 * is missing, reading it for the constructor throws UninitializedPropertyAccessException. toXml
 * writes the attributes first and then the content as text.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

// The "$$TypeAdapter" suffix lets TikXml find this adapter for MediaFile.
class `MediaFile$$TypeAdapter` : TypeAdapter<MediaFile> {
    /**
     * Matched case-sensitively; there is no child element table because MediaFile has no mapped
     * children.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>>

    init {
        attributeBinders = HashMap()
        attributeBinders["delivery"] =
            object : AttributeBinder<ValueHolder> {
                @Throws(IOException::class)
                override fun fromXml(
                    reader: XmlReader,
                    context: TikXmlConfig,
                    value: ValueHolder
                ) {
                    value.delivery = reader.nextAttributeValue()
                }
            }
        attributeBinders["width"] = object : AttributeBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                value.width = reader.nextAttributeValue()
            }
        }

        attributeBinders["type"] = object : AttributeBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                value.type = reader.nextAttributeValue()
            }
        }
        attributeBinders["height"] = object : AttributeBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                value.height = reader.nextAttributeValue()
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, context: TikXmlConfig): MediaFile {
        val value = ValueHolder()
        // Collects every text piece, since text can arrive in several chunks on either side of
        // skipped child elements.
        val stringBuilder = StringBuilder()
        while (reader.hasAttribute()) {
            val attribute = reader.nextAttributeName()
            val binder = attributeBinders[attribute]
            if (binder != null) {
                binder.fromXml(reader, context, value)
            } else {
                if (context.exceptionOnUnreadXml()
                    && !attribute.startsWith("xmlns")
                ) {
                    throw IOException(
                        "Could not map the xml attribute with the name '" + attribute
                                + "' at path " + reader.getPath()
                                + " to java class. Have you annotated such a field in your java class to map this xml attribute? "
                                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }


                // An unknown attribute leaves no trace in the holder once it is skipped.
                reader.skipAttributeValue()
            }
        }

        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val element = reader.nextElementName()
                // No child element is mapped here: strict mode aborts on the first one, otherwise
                // the element is skipped whole.
                if (context.exceptionOnUnreadXml()
                ) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + element + "> at path '"
                                + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? "
                                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }

                reader.skipRemainingElement()
            } else {
                if (reader.hasTextContent()) {
                    // With strict mode off, text "abc", then a skipped <x/>, then "def" gives
                    // content "abcdef"; no separator is added.
                    stringBuilder.append(reader.nextTextContent())
                    continue
                }
                break
            }
        }


        // Always assigned, so content is never left uninitialized; an element with no text yields
        // an empty string.
        value.content = stringBuilder.toString()

        // Reading any of the four attribute fields here throws if that attribute was not on the
        // element.
        return MediaFile(
            delivery = value.delivery,
            width = value.width,
            height = value.height,
            type = value.type,
            content = value.content
        )
    }


    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, context: TikXmlConfig, value: MediaFile?, name: String?) {
        if (value == null) {
            return
        }

        // Uses the parent's tag name if one is given, otherwise <MediaFile>.
        if (name == null) {
            writer.beginElement("MediaFile")
        } else {
            writer.beginElement(name)
        }

        // Attributes must come before the text content because they belong to the start tag; they
        // are written as delivery, width, type, height.
        value.delivery?.let {
            writer.attribute("delivery", it)
        }

        value.width?.let {
            writer.attribute("width", it)
        }

        value.type?.let {
            writer.attribute("type", it)
        }

        value.height?.let {
            writer.attribute("height", it)
        }

        value.content?.let {
            // The content goes out as the element's text, matching how fromXml collected it.
            writer.textContent(it)
        }


        writer.endElement()
    }

    /**
     * lateinit, not nullable, to match MediaFile's non-null constructor parameters.
     */
    class ValueHolder {
        lateinit var delivery: String
        lateinit var width: String
        lateinit var height: String
        lateinit var type: String
        lateinit var content: String

    }
}
