package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import un.h_2
import un.j_2
import wn.b_2
import wn.c_2

/**
 * Binds six known children. Any other child, loose text or attribute is skipped, or rejected with
 * IOException when config.a() is true.
 */
class `InLine$$TypeAdapter` : c_2<InLine> {
    internal class ValueHolder {
        var adSystem: AdSystem? = null
        var adTitle: String? = null
        var impression: MutableList<Impression>? = null
        var description: String? = null
        var error: String? = null
        var creatives: Creatives? = null
    }

    /**
     * Keys must match tag names exactly, including case.
     */
    private val childElementBinders: MutableMap<String, b_2<ValueHolder>> = HashMap()

    init {
        childElementBinders["Description"] = object : b_2<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: h_2, config: un.b_2, value: ValueHolder) {
                // These leaf binders reject attributes with a shorter message than the top-level
                // loop, but keep the same xmlns exemption.
                while (reader.r()) {
                    val name = reader.G()

                    if (config.a() && !name.startsWith("xmlns")) {
                        throw IOException(
                            ("Unread attribute '" + name + "' at path "
                                    + reader.getPath())
                        )
                    }

                    reader.V()
                }
                // A repeated Description replaces the earlier value, so only the last one is kept.
                // Error and AdTitle behave the same way.
                value.description = reader.P()
            }
        }

        childElementBinders["Error"] = object : b_2<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: h_2, config: un.b_2, value: ValueHolder) {
                while (reader.r()) {
                    val name = reader.G()

                    if (config.a() && !name.startsWith("xmlns")) {
                        throw IOException(
                            ("Unread attribute '" + name + "' at path "
                                    + reader.getPath())
                        )
                    }

                    reader.V()
                }
                value.error = reader.P()
            }
        }

        childElementBinders["Creatives"] = object : b_2<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: h_2, config: un.b_2, value: ValueHolder) {
                // Only the last Creatives child is kept. A Creatives element with no Creative
                // entries throws NullPointerException from its adapter.
                value.creatives = config.b(
                    Creatives::class.java
                ).fromXml(
                    reader,
                    config
                )
            }
        }

        childElementBinders["Impression"] = object : b_2<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: h_2, config: un.b_2, value: ValueHolder) {
                // Impression is the only child collected into a list. Every occurrence is appended
                // in document order.
                if (value.impression == null) {
                    value.impression = ArrayList()
                }
                value.impression!!.add(
                    config.b(
                        Impression::class.java
                    ).fromXml(
                        reader,
                        config
                    )
                )
            }
        }

        childElementBinders["AdSystem"] = object : b_2<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: h_2, config: un.b_2, value: ValueHolder) {
                // A repeated AdSystem child replaces the earlier one.
                value.adSystem = config.b(
                    AdSystem::class.java
                ).fromXml(
                    reader,
                    config
                )
            }
        }

        childElementBinders["AdTitle"] = object : b_2<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: h_2, config: un.b_2, value: ValueHolder) {
                while (reader.r()) {
                    val name = reader.G()

                    if (config.a() && !name.startsWith("xmlns")) {
                        throw IOException(
                            ("Unread attribute '" + name + "' at path "
                                    + reader.getPath())
                        )
                    }

                    reader.V()
                }
                value.adTitle = reader.P()
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: h_2, config: un.b_2): InLine {
        val value = ValueHolder()

        while (reader.r()) {
            val name = reader.G()

            // Attribute names starting with "xmlns" never throw, so namespace declarations pass
            // when config.a() is true.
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
                // Loose text directly inside InLine is never kept. It throws when config.a() is
                // true and is otherwise skipped.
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
        // The field order here must match the InLine constructor. Children that never appeared
        // stay null.
        return InLine(
            value.adSystem,
            value.adTitle,
            value.impression,
            value.description,
            value.error,
            value.creatives
        )
    }

    @Throws(IOException::class)
    override fun toXml(writer: j_2, config: un.b_2, value: InLine?, elementName: String?) {
        // A null value writes nothing, not even an empty element.
        if (value != null) {
            // When the caller gives no name, the element is written as "InLine".
            if (elementName == null) {
                writer.c("InLine")
            } else {
                writer.c(elementName)
            }

            // Children are written in this fixed order, which may differ from the order they were
            // read: Description, Error, Creatives, Impression, AdSystem, AdTitle.
            value.description?.let { value ->
                writer.c("Description")

                value.let { value ->
                    writer.t(value)
                }

                writer.n()
            }

            value.error?.let { value ->
                writer.c("Error")

                value.let { value ->
                    writer.t(value)
                }

                writer.n()
            }

            value.creatives?.let { value ->
                config.b(
                    Creatives::class.java
                ).toXml(writer, config, value, "Creatives")
            }

            // Each entry becomes its own Impression element, and an empty list writes none.
            // Reading this back with config.a() false gives a null list rather than an empty one.
            value.impression?.let { value ->
                run {
                    val listValue: List<*> = value
                    var i = 0
                    val n = listValue.size
                    while (i < n) {
                        val v: Impression = value[i]
                        config.b(
                            Impression::class.java
                        ).toXml(writer, config, v, "Impression")
                        i++
                    }
                }
            }

            value.adSystem?.let { value ->
                config.b(
                    AdSystem::class.java
                ).toXml(writer, config, value, "AdSystem")
            }

            value.adTitle?.let { value ->
                writer.c("AdTitle")

                value.let { value ->
                    writer.t(value)
                }

                writer.n()
            }

            writer.n()
        }
    }
}
