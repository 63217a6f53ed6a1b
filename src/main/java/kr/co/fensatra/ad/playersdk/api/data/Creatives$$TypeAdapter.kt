package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import un.h_2
import un.j_2
import wn.b_2
import wn.c_2

/**
 * Binds only Creative children. Any other child, attribute or text is skipped, or rejected with
 * IOException when config.a() is true.
 */
class `Creatives$$TypeAdapter` : c_2<Creatives> {
    internal class ValueHolder {
        var creativeList: MutableList<Creative>? = null
    }

    /**
     * Keys must match tag names exactly, including case.
     */
    private val childElementBinders: MutableMap<String, b_2<ValueHolder>> = HashMap()

    init {
        childElementBinders["Creative"] = object : b_2<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: h_2, config: un.b_2, value: ValueHolder) {
                // The list is created at the first Creative child, so it stays null when there is
                // none. See the return below.
                if (value.creativeList == null) {
                    value.creativeList = ArrayList()
                }
                value.creativeList!!.add(
                    config.b(
                        Creative::class.java
                    ).fromXml(
                        reader,
                        config
                    )
                )
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: h_2, config: un.b_2): Creatives {
        val value = ValueHolder()

        while (reader.r()) {
            val name = reader.G()

            // Attribute names starting with "xmlns" never throw, so namespace declarations pass
            // even when config.a() is true.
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
                val childElementBinder =
                    childElementBinders[tagName]

                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, value)
                    // Runs after every bound child, before the loop looks for the next one.
                    reader.p()
                    continue
                }
                // An unknown tag throws here only when config.a() is true. Otherwise its element
                // is skipped below.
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
                if (config.a()) {
                    throw IOException(
                        ("Could not map the xml element's text content at path '"
                                + reader.getPath()
                                + " to java class. Have you annotated such a field in your java class to map the xml element's text content?"
                                + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                                )
                    )
                } else {
                    reader.e0()
                }
            } else {
                break
            }
        }
        // With no Creative child the list is still null, so this throws NullPointerException
        // rather than IOException.
        return Creatives(  value.creativeList!!)
    }

    @Throws(IOException::class)
    override fun toXml(writer: j_2, config: un.b_2, value: Creatives?, elementName: String?) {
        // A null value writes nothing, not even an empty element.
        if (value != null) {
            // When the caller gives no name, the element is written as "Creatives".
            if (elementName == null) {
                writer.c("Creatives")
            } else {
                writer.c(elementName)
            }

            run {
                val listValue: List<*> = value.creativeList!!
                var i = 0
                val n = listValue.size
                while (i < n) {
                    // Each entry is written under the fixed tag "Creative", whatever name it was
                    // read from.
                    val v: Creative = value.creativeList!![i]
                    config.b(
                        Creative::class.java
                    ).toXml(writer, config, v, "Creative")
                    i++
                }
            }

            writer.n()
        }
    }
}
