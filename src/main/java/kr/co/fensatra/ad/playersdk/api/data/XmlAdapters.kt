/*
 * TikXml type adapters for three VAST/VMAP classes, all built on readElement. Each fromXml starts
 * from an object whose fields are null and lets readElement walk the current element. It fills
 * fields from the attributes and child tags it knows, and the rest fall under readElement's
 * skip-or-fail rule. Nested types such as InLine and ClickTracking go through the adapters
 * registered in the config. Each toXml writes the same shape back and leaves out null fields.
 */
package kr.co.fensatra.ad.playersdk.api.data

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Reads the current element: each attribute goes to onAttribute, each child element to onChild
 * (which must consume it up to its end), and the text is returned. What neither handles is
 * skipped, or fails when the config asks for an exception on unread XML.
 */
@Throws(IOException::class)
internal fun readElement(
    reader: XmlReader,
    config: TikXmlConfig,
    onAttribute: (String) -> Boolean = { false },
    onChild: (String) -> Boolean = { false },
): String {
    // An onAttribute that returns true must have read the value itself with nextAttributeValue,
    // because only names it rejects get skipAttributeValue.
    while (reader.hasAttribute()) {
        val name = reader.nextAttributeName()
        if (!onAttribute(name)) {
            // Namespace declarations such as xmlns:vmap are skipped even in strict mode, so they
            // never fail a read.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$name' at path ${reader.getPath()}")
            }
            reader.skipAttributeValue()
        }
    }
    val text = StringBuilder()
    // Children and text may interleave. The loop ends when neither comes next, which is the
    // element's end, and the text pieces are joined in order, skipping the children between them.
    while (true) {
        if (reader.hasElement()) {
            // The child's opening tag is consumed here, so onChild starts inside the child; after
            // it returns true, endElement closes the child. onChild must therefore read up to the
            // child's end and no further.
            reader.beginElement()
            val name = reader.nextElementName()
            if (onChild(name)) {
                reader.endElement()
            } else {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <$name> at path '${reader.getPath()}'")
                }
                // In lenient mode an unhandled child is dropped together with its whole subtree.
                reader.skipRemainingElement()
            }
        } else if (reader.hasTextContent()) {
            text.append(reader.nextTextContent())
        } else {
            break
        }
    }
    // The text is returned untrimmed; callers that care about whitespace trim it themselves, as
    // the AdTagURI read does.
    return text.toString()
}

class `VastAd$$TypeAdapter` : TypeAdapter<VastAd> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): VastAd {
        val ad = VastAd(null, null, null)
        // return@readElement false hands the name back to readElement as unhandled, and the
        // closing true runs only for matched names. A sequence that isn't an integer after
        // trimming stays null. A second <InLine> replaces the first.
        readElement(reader, config,
            onAttribute = {
                when (it) {
                    "id" -> ad.id = reader.nextAttributeValue()
                    "sequence" -> ad.sequence = reader.nextAttributeValue().trim().toIntOrNull()
                    else -> return@readElement false
                }
                true
            },
            onChild = {
                if (it != "InLine") return@readElement false
                ad.inLine = config.getTypeAdapter(InLine::class.java).fromXml(reader, config)
                true
            })
        return ad
    }

    /**
     * A null value writes nothing. The tag name defaults to Ad, and null id, sequence and inLine
     * are left out.
     */
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: VastAd?, name: String?) {
        value ?: return
        writer.beginElement(name ?: "Ad")
        value.id?.let { writer.attribute("id", it) }
        value.sequence?.let { writer.attribute("sequence", it) }
        value.inLine?.let { config.getTypeAdapter(InLine::class.java).toXml(writer, config, it, "InLine") }
        writer.endElement()
    }
}

class `VideoClicks$$TypeAdapter` : TypeAdapter<VideoClicks> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): VideoClicks {
        val clicks = VideoClicks(null, null)
        // clickTracking stays null until the first <ClickTracking>, so an element without any
        // keeps null rather than an empty list; each later one is appended in document order.
        // ClickThrough is plain text, not trimmed, and a repeated one keeps the last.
        readElement(reader, config, onChild = {
            when (it) {
                "ClickThrough" -> clicks.clickThrough = readElement(reader, config)
                "ClickTracking" -> (clicks.clickTracking ?: mutableListOf<ClickTracking>().also { list -> clicks.clickTracking = list })
                    .add(config.getTypeAdapter(ClickTracking::class.java).fromXml(reader, config))
                else -> return@readElement false
            }
            true
        })
        return clicks
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: VideoClicks?, name: String?) {
        value ?: return
        writer.beginElement(name ?: "VideoClicks")
        // ClickThrough is written as a text element; each ClickTracking goes through its
        // registered adapter under that fixed tag name.
        value.clickThrough?.let { writer.beginElement("ClickThrough").textContent(it).endElement() }
        value.clickTracking?.forEach { config.getTypeAdapter(ClickTracking::class.java).toXml(writer, config, it, "ClickTracking") }
        writer.endElement()
    }
}

class `VmapAdBreak$$TypeAdapter` : TypeAdapter<VmapAdBreak> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): VmapAdBreak {
        // adSource can't be null, so the break starts with an empty VmapAdSource. A break without
        // a <vmap:AdSource> child keeps that empty source, with its id and tag URI null.
        val adBreak = VmapAdBreak(null, null, null, VmapAdSource(null, null))
        // Child names are compared with their prefix as read, so only the exact tag vmap:AdSource
        // is taken; a later one replaces an earlier one.
        readElement(reader, config,
            onAttribute = {
                when (it) {
                    "timeOffset" -> adBreak.timeOffset = reader.nextAttributeValue()
                    "breakType" -> adBreak.breakType = reader.nextAttributeValue()
                    "breakId" -> adBreak.breakId = reader.nextAttributeValue()
                    else -> return@readElement false
                }
                true
            },
            onChild = {
                if (it != "vmap:AdSource") return@readElement false
                adBreak.adSource = readAdSource(reader, config)
                true
            })
        return adBreak
    }

    /**
     * Reads the body of <vmap:AdSource>. The reader is already inside it, and the readElement loop
     * that called onChild closes it. Only id and the last <vmap:AdTagURI> are kept.
     */
    private fun readAdSource(reader: XmlReader, config: TikXmlConfig): VmapAdSource {
        val source = VmapAdSource(null, null)
        // templateType is taken from the attribute, then the element's text is trimmed into
        // content, so the whitespace or line breaks around the URL in the element are dropped.
        readElement(reader, config,
            onAttribute = {
                if (it != "id") return@readElement false
                source.id = reader.nextAttributeValue()
                true
            },
            onChild = {
                if (it != "vmap:AdTagURI") return@readElement false
                val tagUri = VmapAdTagUri(null, null)
                tagUri.content = readElement(reader, config, onAttribute = { attribute ->
                    if (attribute != "templateType") return@readElement false
                    tagUri.templateType = reader.nextAttributeValue()
                    true
                }).trim()
                source.adTagUri = tagUri
                true
            })
        return source
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: VmapAdBreak?, name: String?) {
        value ?: return
        writer.beginElement(name ?: "vmap:AdBreak")
        value.timeOffset?.let { writer.attribute("timeOffset", it) }
        value.breakType?.let { writer.attribute("breakType", it) }
        value.breakId?.let { writer.attribute("breakId", it) }
        // vmap:AdSource is always written, even with a null id and tag URI, just as fromXml always
        // yields a source.
        writer.beginElement("vmap:AdSource")
        value.adSource.id?.let { writer.attribute("id", it) }
        value.adSource.adTagUri?.let { tagUri ->
            writer.beginElement("vmap:AdTagURI")
            tagUri.templateType?.let { writer.attribute("templateType", it) }
            tagUri.content?.let { writer.textContent(it) }
            writer.endElement()
        }
        // The first endElement closes vmap:AdSource and the second closes the break.
        writer.endElement()
        writer.endElement()
    }
}
