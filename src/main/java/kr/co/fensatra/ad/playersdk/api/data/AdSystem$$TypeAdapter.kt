/*
 * Parses and writes the AdSystem XML element for TikXml, turning the version attribute and the
 * element's text into the two fields of AdSystem. fromXml reads attributes first, then loops over
 * the child content, gathering text and skipping or rejecting child elements. It stops without
 * consuming the closing tag, which the caller ends. toXml writes the same shape back.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import java.util.HashMap

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

/**
 * AdSystem 에 대한 typeAdapter
 * */
class `AdSystem$$TypeAdapter` : TypeAdapter<AdSystem> {

    /**
     * Mutable scratch fields filled while reading, since AdSystem is built only once parsing ends.
     */
    private class ValueHolder{
        var version:String? = null
        var content:String? = null
    }

    override fun fromXml(reader: XmlReader, context: TikXmlConfig): AdSystem {
        val valueHolder = ValueHolder()
        // The binder map is rebuilt on every fromXml call, and version is the only attribute it
        // maps.
        val binders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
        // 속성 이름별로 값을 ValueHolder 에 넣어주는 바인더 맵
        val contentBuilder = StringBuilder()
        binders["version"] = object: AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                value.version = reader.nextAttributeValue()
            }
        }
        // 1. Attribute binding
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            val attributeBinder = binders[name]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, context, valueHolder)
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
        while (true){
            // AdSystem maps no child elements, so any nested element is either an error or skipped
            // whole.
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
                // Text pieces split by a skipped child are joined: text "ab", then a child, then
                // text "cd" gives content "abcd".
                contentBuilder.append(reader.nextTextContent());
            } else {
                break
            }
        }

        // content is never null after parsing, because an element without text gives an empty
        // string; a missing version attribute stays null.
        valueHolder.content = contentBuilder.toString()
        return AdSystem(valueHolder.version, valueHolder.content)
    }

    override fun toXml(writer: XmlWriter, context: TikXmlConfig, adSystem: AdSystem?, name: String?) {
        // A null AdSystem writes nothing; otherwise the element name defaults to AdSystem and null
        // fields are left out.
        adSystem?.run {
            if (name == null) {
                writer.beginElement("AdSystem")
            } else {
                writer.beginElement(name)
            }
            if (adSystem.version != null) {
                writer.attribute("version", adSystem.version)
            }
            if (adSystem.content != null) {
                writer.textContent(adSystem.content)
            }
            writer.endElement()
        }
    }

}
