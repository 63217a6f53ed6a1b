package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import java.util.HashMap

import un.h_2
import un.j_2

import wn.a_2
import wn.b_2
import wn.c_2

/**
 * Creative 에 대한 typeAdapter
 * */

class `Creative$$TypeAdapter` : c_2<Creative> {

    /**
     * Values are gathered here so Creative is built only once the element ends.
     */
    private class ValueHolder {
        var id: String? = null
        var sequence: String? = null
        var linear: Linear? = null
    }

    /**
     * Binders are built once per adapter instance in init, whereas the AdSystem and ClickTracking
     * adapters build theirs on each call.
     */
    private val attributeBinders: MutableMap<String, a_2<ValueHolder>> = HashMap()
    private val childElementBinders: MutableMap<String, b_2<ValueHolder>> = HashMap()

    init {
        attributeBinders["sequence"] = object: a_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: un.b_2, value: ValueHolder) {
                value.sequence = reader.H()
            }
        }
        attributeBinders["id"] = object: a_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: un.b_2, value: ValueHolder) {
                value.id = reader.H()
            }
        }

        childElementBinders["Linear"] = object : b_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: un.b_2, value: ValueHolder) {
                // Parsing of the nested <Linear> is handed to the adapter obtained for
                // Linear::class.java.
                value.linear = context.b(Linear::class.java).fromXml(reader, context)
            }
        }
    }

    override fun fromXml(reader: h_2, context: un.b_2): Creative {
        val value = ValueHolder()
        // 1. Attribute binding
        while (reader.r()) {
            val name = reader.G()
            val attributeBinder = attributeBinders[name]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, context, value)
            } else if (context.a() && !name.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute?"
                            + " Otherwise you can turn this error message off with TikXml.Builder()" + ".exceptionOnUnreadXml(false).build()."
                )
            } else {
                reader.V()
            }
        }
        // 2. Element binding
        while (true) {
            if (reader.s()) {
                reader.n()
                val name = reader.I()
                // If several <Linear> children appear, each one overwrites value.linear, so the
                // last one wins.
                val elementBinder = childElementBinders[name]
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, context, value)
                    // This runs only after a bound child, not after a skipped one.
                    reader.p()
                } else if (context.a()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map"
                                + " this xml attribute? Otherwise you can turn this error message off with"
                                + " TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.Y()
                }
            } else if (reader.t()) {
                // Creative maps no text of its own. Stray text throws when context.a() is true and
                // is dropped otherwise.
                if (context.a()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.getPath()
                                + " to java class. Have you annotated such a field in your java class to map"
                                + " the xml element's text content? Otherwise you can turn this error message off with"
                                + " TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.e0()
                }
            } else {
                // Parsing returns at the first point that is neither an element nor text. Any
                // attribute or Linear that was absent stays null.
                return Creative(value.id, value.sequence, value.linear)
            }
        }
    }

    override fun toXml(writer: j_2, context: un.b_2, data: Creative?, name: String?) {
        data?.run {
            if (name == null) {
                writer.c("Creative")
            } else {
                writer.c(name)
            }
            // sequence is written before id, and Linear is nested under the tag "Linear". Null
            // fields are left out.
            if (data.sequence != null) {
                writer.a("sequence", data.sequence)
            }
            if (data.id != null) {
                writer.a("id", data.id)
            }
            if (data.linear != null) {
                context.b(Linear::class.java).toXml(writer, context, data.linear, "Linear")
            }
            writer.n()
        }
    }

}
