package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException

import un.b_2
import un.h_2
import un.j_2

import wn.c_2

/**
 * ClickTracking Tag 에 대한 typeAdapter
 * */

class `ClickTracking$$TypeAdapter` : c_2<ClickTracking> {

    /**
     * This follows the same scheme as the AdSystem adapter, but no attribute is mapped.
     */
    private class ValueHolder{
        var content:String? = null
    }

    override fun fromXml(reader: h_2, context: b_2): ClickTracking {
        val valueHolder = ValueHolder()
        val contentBuilder = StringBuilder()

        // 1. Attribute binding
        while (reader.r()) {
            val name = reader.G()
            // Every attribute is unmapped here. It throws when context.a() is true unless it is an
            // xmlns declaration, and otherwise it is passed over.
            if (context.a() && !name.startsWith("xmlns")) {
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
        while (true){
            // ClickTracking maps no child elements, so any nested element either throws or is
            // skipped whole.
            if(reader.s()) {
                reader.n()
                val name = reader.I()

                // 에러 검출...
                if (context.a()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath()
                                + "' to java class. Have you annotated such a field in your java class to map"
                                + " this xml attribute? Otherwise you can turn this error message off with"
                                + " TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.Y()
                }
            } else if(reader.t()) {
                // Text pieces are appended in order, so text split around skipped elements joins
                // into one string.
                contentBuilder.append(reader.P());
            } else {
                break
            }
        }
        valueHolder.content = contentBuilder.toString()
        return ClickTracking(valueHolder.content)
    }

    /**
     * A null data writes nothing, and a non-null name replaces the default tag "ClickTracking".
     */
    override fun toXml(writer: j_2, context: b_2, data: ClickTracking?, name: String?) {
        data?.run {
            if (name == null) {
                writer.c("ClickTracking")
            } else {
                writer.c(name)
            }
            if (data.content != null) {
                writer.t(data.content)
            }
            writer.n()
        }
    }

}
