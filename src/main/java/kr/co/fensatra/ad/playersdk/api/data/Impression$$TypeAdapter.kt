package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import un.b_2
import un.h_2
import un.j_2
import wn.c_2

/**
 * Keeps only the element's text. Child elements are never bound.
 */
class `Impression$$TypeAdapter`: c_2<Impression> {
    internal class ValueHolder {
        var content: String? = null
    }

    @Throws(IOException::class)
    override fun fromXml(reader: h_2, config: b_2): Impression {
        val value = ValueHolder()

        // Text pieces are joined in order, so text split around a skipped child becomes one
        // string. For example, "a<x/>b" gives "ab" when config.a() is false.
        val sb = StringBuilder()
        while (reader.r()) {
            val name = reader.G()

            if (config.a() && !name.startsWith("xmlns")) {
                throw IOException(
                    ("Could not map the xml attribute with the name '" + name + "' at path "
                            + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute?"
                            + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                            )
                )
            }

            reader.V()
        }

        while (true) {
            if (reader.s()) {
                reader.n()
                val tagName = reader.I()

                // Any child element throws when config.a() is true. Otherwise it is skipped and
                // its text is not collected.
                if (config.a()) {
                    throw IOException(
                        ("Could not map the xml element with the tag name <" + tagName
                                + "> at path '"
                                + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map this xml attribute?"
                                + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                                )
                    )
                }
                reader.Y()
            } else if (reader.t()) {
                sb.append(reader.P())
            } else {
                break
            }
        }

        // An element with no text yields "" and never null, so the !! below cannot throw.
        value.content = sb.toString()
        return Impression(content = value.content!!)
    }

    @Throws(IOException::class)
    override fun toXml(writer: j_2, config: b_2, value: Impression?, elementName: String?) {
        if (value != null) {
            if (elementName == null) {
                writer.c("Impression")
            } else {
                writer.c(elementName)
            }


            // A null content writes an element with no text.
            value.content?.let { value ->
                writer.t(value)
            }

            writer.n()
        }
    }
}
