/*
 * Converts the ClickTracking XML element to and from ClickTracking, whose only field is the
 * element's text. fromXml maps no attributes or child elements, so these are skipped or cause a
 * throw depending on exceptionOnUnreadXml. It returns once no element or text remains, leaving the
 * closing tag to the caller.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.TypeAdapter

/**
 * ClickTracking Tag 에 대한 typeAdapter
 * */

class `ClickTracking$$TypeAdapter` : TypeAdapter<ClickTracking> {

    /**
     * Scratch storage for the one ClickTracking field until the object is built.
     */
    private class ValueHolder{
        var content:String? = null
    }

    override fun fromXml(reader: XmlReader, context: TikXmlConfig): ClickTracking {
        val valueHolder = ValueHolder()
        val contentBuilder = StringBuilder()

        // 1. Attribute binding
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            // Every attribute is unmapped here. It throws when context.exceptionOnUnreadXml() is true unless it is an
            // xmlns declaration, and otherwise it is passed over.
            if (context.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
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
        while (true){
            // Any nested element is unmapped; with the error flag off it is skipped along with all
            // its contents, and reading continues.
            if(reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()

                // 에러 검출...
                if (context.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map"
                                + " this xml attribute? Otherwise you can turn this error message off with"
                                + " TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.skipRemainingElement()
                }
            } else if(reader.hasTextContent()) {
                // Successive text pieces are appended, so text interrupted by a skipped child is
                // joined into one string.
                contentBuilder.append(reader.nextTextContent());
            } else {
                break
            }
        }
        // With no text at all this yields an empty string, not null.
        valueHolder.content = contentBuilder.toString()
        return ClickTracking(valueHolder.content)
    }

    override fun toXml(writer: XmlWriter, context: TikXmlConfig, data: ClickTracking?, name: String?) {
        // Null input writes nothing; a null name falls back to ClickTracking, and null content
        // leaves the element empty.
        data?.run {
            if (name == null) {
                writer.beginElement("ClickTracking")
            } else {
                writer.beginElement(name)
            }
            if (data.content != null) {
                writer.textContent(data.content)
            }
            writer.endElement()
        }
    }

}
