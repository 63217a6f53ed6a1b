/*
 * Reads and writes the Linear element for TikXml using hand-built binder tables. fromXml first
 * walks the element's attributes and then its children, and sends each name to a binder that fills
 * a mutable ValueHolder; the Linear is only built at the end. TrackingEvents, VideoClicks and
 * MediaFiles are handed to whatever adapters the TikXmlConfig returns for those classes, while
 * skipoffset and the Duration text are read directly. A binder runs after the child's start tag
 * and name are consumed, and the loop that called it closes the child with endElement; fromXml
 * also returns without consuming its own closing tag. toXml writes back only the non-null fields.
 */
package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

// The "$$TypeAdapter" suffix lets TikXml find this adapter for Linear.
class `Linear$$TypeAdapter` : TypeAdapter<Linear> {
    /**
     * Keyed by exact, case-sensitive attribute name; only the lowercase "skipoffset" is mapped, so
     * any other spelling counts as unread.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>>
    /**
     * Keyed by exact child tag name; the four entries are TrackingEvents, VideoClicks, Duration
     * and MediaFiles.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>>

    init {
        attributeBinders = HashMap()
        childElementBinders = HashMap()
        run {
            attributeBinders["skipoffset"] = object : AttributeBinder<ValueHolder> {
                @Throws(IOException::class)
                override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                    // Stores the raw attribute string with no time parsing, so a value such as
                    // "00:00:05" stays text.
                    value.skipOffset = reader.nextAttributeValue()
                }
            }
        }
        run {
            childElementBinders["TrackingEvents"] = object : ChildElementBinder<ValueHolder> {
                @Throws(IOException::class)
                override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                    // Hands the whole child subtree to the configured TrackingEvents adapter; a
                    // second TrackingEvents child overwrites the first instead of merging with it.
                    value.trackingEvents = context.getTypeAdapter(TrackingEvents::class.java)
                        .fromXml(reader, context) as (TrackingEvents)?
                }
            }
        }
        run {
            childElementBinders["VideoClicks"] = object : ChildElementBinder<ValueHolder> {
                @Throws(IOException::class)
                override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                    // Same delegation for VideoClicks; the last occurrence wins.
                    value.videoClicks = context.getTypeAdapter(VideoClicks::class.java)
                        .fromXml(reader, context) as (VideoClicks)?
                }
            }
        }
        run {
            childElementBinders["Duration"] =
                object : ChildElementBinder<ValueHolder> {
                    @Throws(IOException::class)
                    override fun fromXml(
                        reader: XmlReader,
                        context: TikXmlConfig,
                        value: ValueHolder
                    ) {
                        // unreadAttributes
                        while (reader.hasAttribute()) {
                            val attributeName: String = reader.nextAttributeName()
                            // Names starting with xmlns are namespace declarations and are
                            // tolerated even in strict mode.
                            if (context.exceptionOnUnreadXml()
                                && !attributeName.startsWith("xmlns")
                            ) {
                                throw IOException(
                                    "Unread attribute '" + attributeName
                                            + "' at path " + reader.getPath()
                                )
                            }
                            reader.skipAttributeValue()
                        }
                        // For <Duration>00:00:30</Duration> this stores "00:00:30"; the loop in
                        // fromXml then closes the element.
                        value.duration = reader.nextTextContent()
                    }
                }
        }
        run {
            childElementBinders["MediaFiles"] = object : ChildElementBinder<ValueHolder> {
                @Throws(IOException::class)
                override fun fromXml(reader: XmlReader, context: TikXmlConfig, value: ValueHolder) {
                    // Same delegation for MediaFiles; the last MediaFiles child replaces any
                    // earlier one.
                    value.mediaFiles = context.getTypeAdapter(MediaFiles::class.java)
                        .fromXml(reader, context) as (MediaFiles)?
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, context: TikXmlConfig): Linear {
        // Every holder field starts null, so any attribute or child missing from the XML leaves
        // the matching Linear property null.
        val value = ValueHolder()

        // Attributes belong to the start tag, so they must all be consumed before any child
        // element is read.
        while (reader.hasAttribute()) {
            val attribute = reader.nextAttributeName()
            val binder = attributeBinders[attribute]
            if (binder != null) {
                binder.fromXml(reader, context, value)
            } else {
                // The xmlns exemption applies only to attributes; the element and text checks
                // below have none.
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
        }

        // Loops until neither a child element nor text remains; a mapped child is closed with
        // endElement after its binder returns, and an unmapped child is dropped whole by
        // skipRemainingElement.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val element = reader.nextElementName()
                val binder = childElementBinders[element]
                if (binder != null) {
                    binder.fromXml(reader, context, value)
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
                    reader.skipRemainingElement()
                }
            } else {
                // Text directly inside Linear has no field to go to: strict mode aborts, otherwise
                // it is skipped and the loop moves on to the next node.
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
                // Nothing left to read, so the method returns with Linear's own closing tag still
                // unread, leaving it for the caller.
                break
            }
        }
        // For <Linear skipoffset="00:00:05"><Duration>00:00:30</Duration></Linear> this gives
        // skipOffset "00:00:05", duration "00:00:30" and the other three fields null.
        return Linear(
            skipOffset = value.skipOffset,
            duration = value.duration,
            trackingEvents = value.trackingEvents,
            videoClicks = value.videoClicks,
            mediaFiles = value.mediaFiles
        )
    }


    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, context: TikXmlConfig, value: Linear?, name: String?) {
        // A null Linear writes nothing at all, not even an empty element.
        if (value == null) {
            return
        }

        // A parent passes in the tag name it expects; without one the element is written as
        // <Linear>.
        if (name == null) {
            writer.beginElement("Linear")
        } else {
            writer.beginElement(name)
        }

        // Must come before any child element, because an attribute belongs to the start tag.
        value.skipOffset?.let {
            writer.attribute("skipoffset", it)
        }

        // Children are written in the order TrackingEvents, VideoClicks, Duration, MediaFiles;
        // null fields are left out, not written empty.
        value.trackingEvents?.let {
            context.getTypeAdapter(TrackingEvents::class.java)
                .toXml(writer, context, it, "TrackingEvents")
        }

        value.videoClicks?.let {
            context.getTypeAdapter(VideoClicks::class.java)
                .toXml(writer, context, it, "VideoClicks")
        }

        value.duration?.let {
            // Duration is written as a text-only element, the reverse of the Duration binder
            // above.
            writer.beginElement("Duration")

            value.duration?.let {
                writer.textContent(it)
            }

            writer.endElement()
        }

        value.mediaFiles?.let {
            context.getTypeAdapter(MediaFiles::class.java)
                .toXml(writer, context, it, "MediaFiles")
        }


        // Closes the element opened above; every path past the null check reaches this line
        // exactly once.
        writer.endElement()
    }

    /**
     * Scratch state for a single fromXml call; a fresh instance per call keeps separate parses
     * from sharing values.
     */
    class ValueHolder {
        var duration: String? = null
        var trackingEvents: TrackingEvents? = null
        var videoClicks: VideoClicks? = null
        var skipOffset: String? = null
        var mediaFiles: MediaFiles? = null
    }
}
