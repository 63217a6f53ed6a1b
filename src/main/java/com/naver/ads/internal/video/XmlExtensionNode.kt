/*
 * Represents an arbitrary VAST extension element as a tree of name, trimmed attribute values,
 * optional text and child nodes. The companion parses it recursively from a pull parser positioned
 * on the element's start tag. toString turns the tree back into XML text. writeToParcel and
 * CREATOR flatten and rebuild it depth-first in a matching order, using LinkedHashMap so attribute
 * order survives both paths.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import app.nas.common.StringHelper
import com.naver.ads.video.vast.raw.Extension
import xml.XmlObjectFactory
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

data class XmlExtensionNode(
    override val name: String,
    override val value: String?,
    override val attributes: Map<String, String>,
    override val child: List<XmlExtensionNode>
) : Extension, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Attributes render as key="value" separated by spaces. For example, name Ext, attributes
     * {a=1} and value x give <Ext a="1"><![CDATA[x]]></Ext>.
     */
    override fun toString(): String {
        val attributeList = attributes.entries.map { "${it.key}=\"${it.value}\"" }
        val attributeStr = attributeList.joinToString(" ")

        val valueStr = if (child.isNotEmpty()) {
            child.joinToString("") { it.toString() }
        } else {
            // Text is wrapped in CDATA only when there are no children. A null value becomes an
            // empty string, but an empty value still yields <![CDATA[]]>, which is not blank.
            value?.let {
                "<![CDATA[$value]]>"
            }.orEmpty()
        }

        val tagName =
            if (attributeStr.isNotBlank()) {
                listOf<String>(name, attributeStr).joinToString(" ")
            } else {
                name
            }
        // With no children and a null value, the node collapses to a self-closing tag such as <Ext
        // a="1"/>.
        return if (valueStr.isNotBlank()) {
            "<$tagName>$valueStr</$name>"
        } else {
            "<$tagName/>"
        }
    }

    /**
     * The layout is name, value, attribute count, key/value pairs, child count, then each child
     * written recursively. CREATOR reads back exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(value)
            writeInt(attributes.size)
            attributes.entries.forEach {
                writeString(it.key)
                writeString(it.value)
            }
            writeInt(child.size)
            child.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object : XmlObjectFactory<XmlExtensionNode> {

        @JvmField
        val CREATOR: Parcelable.Creator<XmlExtensionNode> = object : Parcelable.Creator<XmlExtensionNode> {
            override fun createFromParcel(parcel: Parcel): XmlExtensionNode {
                val name = parcel.readString()!!
                val value = parcel.readString()
                val attributeCount = parcel.readInt()
                // The map is sized from the stored count and filled in parcel order. This
                // preserves the attribute order that toString depends on.
                val attributes = LinkedHashMap<String, String>(attributeCount)
                repeat(attributeCount) {
                    attributes[parcel.readString()!!] = parcel.readString()!!
                }
                val childCount = parcel.readInt()
                val child = ArrayList<XmlExtensionNode>(childCount)
                repeat(childCount) {
                    child.add(XmlExtensionNode.CREATOR.createFromParcel(parcel))
                }
                return XmlExtensionNode(name, value, attributes, child)
            }

            override fun newArray(size: Int): Array<XmlExtensionNode?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): XmlExtensionNode {
            val name = xpp.name
            var value: String? = null
            val attributes = LinkedHashMap<String, String>()
            val child = mutableListOf<XmlExtensionNode>()
            for (i in 0 until xpp.attributeCount) {
                val attr = xpp.getAttributeName(i)
                val attrValue = xpp.getAttributeValue(i).trim()
                attributes[attr] = attrValue
            }

            var isElement = false
            // The recursive call for a child consumes everything through that child's end tag. An
            // END_TAG seen here is therefore always this element's own, and the loop stops there.
            while (true) {
                when(val nextTag = xpp.next()) {
                    XmlPullParser.END_DOCUMENT -> throw XmlPullParserException("XML END tag is missing.")
                    XmlPullParser.START_TAG -> {
                        child.add(createFromXmlPullParser(xpp))
                        isElement = true
                    }
                    XmlPullParser.TEXT -> {
                        // Each TEXT event overwrites value, so only the last text segment
                        // survives. In <A>x<B/></A>, the text is dropped because a child was
                        // found.
                        value = StringHelper.safeTrim(xpp.text)
                    }
                    XmlPullParser.END_TAG -> break
                }
            }

            // Text content is kept only when the element has no child elements.
            return XmlExtensionNode(
                name = name,
                value = if (!isElement) value else null,
                attributes = attributes,
                child = child
            )
        }
    }
}
