/*
 * Maps a MediaFiles element to a list of MediaFile objects, one per MediaFile child, in document
 * order. fromXml rejects or skips every attribute, then looks up a binder for each child. Only
 * MediaFile has one: it runs the configured MediaFile adapter and appends the result to a list
 * kept in a ValueHolder and created on first use. The loop then closes that child with endElement.
 * toXml writes each list item back through the same adapter under the tag name MediaFile.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import java.util.ArrayList
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

// The "$$TypeAdapter" suffix lets TikXml find this adapter for MediaFiles.
class `MediaFiles$$TypeAdapter` : TypeAdapter<MediaFiles> {
    /**
     * Only "MediaFile" is bound; any other child tag counts as unmapped.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>>

    init {
        childElementBinders = HashMap()
        run {
            childElementBinders["MediaFile"] = object : ChildElementBinder<ValueHolder> {
                @Throws(IOException::class)
                override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                    // The list is created on the first MediaFile, so an element with no MediaFile
                    // children leaves mediaFileList null, not empty.
                    if (value.mediaFileList == null) {
                        value.mediaFileList = ArrayList()
                    }
                    // The configured adapter parses the whole child, its attributes and text
                    // included, and leaves its closing tag to the loop below.
                    val element = context
                        .getTypeAdapter(MediaFile::class.java)
                        .fromXml(reader, context) as MediaFile
                    // Duplicates are kept: three MediaFile children give a list of size three, in
                    // the order they were read.
                    value.mediaFileList!!.add(element)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, context: TikXmlConfig): MediaFiles {
        val value = ValueHolder()

        // unreadAttributes
        while (reader.hasAttribute()) {
            // MediaFiles has no mapped attributes, so any attribute other than an xmlns
            // declaration aborts in strict mode and is otherwise skipped.
            val attribute = reader.nextAttributeName()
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

            reader.skipAttributeValue()
        }

        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val element = reader.nextElementName()
                val binder = childElementBinders[element]
                if (binder != null) {
                    binder.fromXml(reader, context, value)
                    // Closes the MediaFile child that the binder's adapter left open.
                    reader.endElement()
                    continue
                } else {
                    if (context.exceptionOnUnreadXml()
                    ) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" + element + "> at path '"
                                    + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? "
                                    + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }

                    // An unmapped child is dropped along with everything inside it.
                    reader.skipRemainingElement()
                }
            } else {
                // Text directly inside MediaFiles is never kept: strict mode aborts, otherwise it
                // is skipped.
                if (reader.hasTextContent()) {
                    if (context.exceptionOnUnreadXml()
                    ) {
                        throw IOException(
                            "Could not map the xml element's text content at path '"
                                    + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? "
                                    + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }

                    reader.skipTextContent()
                    continue
                }
                break
            }
        }
        // The list is passed on unchanged and is null when no MediaFile child was read.
        return MediaFiles(mediaFileList = value.mediaFileList)
    }


    @Throws(IOException::class)
    override fun toXml(
        writer: XmlWriter,
        context: TikXmlConfig,
        value: MediaFiles?,
        name: String?
    ) {
        // A null value writes nothing, not even an empty element.
        if (value == null) {
            return
        }

        if (name == null) {
            writer.beginElement("MediaFiles")
        } else {
            writer.beginElement(name)
        }


        // A null list still writes an empty MediaFiles element, because only the children are left
        // out.
        if (value.mediaFileList != null) {
            val mediaFileList = value.mediaFileList
            // The size is read once before the loop, and items are written by index in list order.
            val size = mediaFileList!!.size
            for (i in 0 until size) {
                val v: MediaFile = mediaFileList[i]
                context
                    .getTypeAdapter(MediaFile::class.java)
                    .toXml(writer, context, v, "MediaFile")
            }
        }

        writer.endElement()
    }

    /**
     * Per-call scratch state; mediaFileList stays null until the first MediaFile child.
     */
    class ValueHolder {
        var mediaFileList: MutableList<MediaFile>? = null
    }
}
