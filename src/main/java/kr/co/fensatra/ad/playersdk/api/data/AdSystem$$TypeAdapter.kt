package kr.co.fensatra.ad.playersdk.api.data

import java.io.IOException
import java.util.HashMap

import un.b_2
import un.h_2
import un.j_2

import wn.a_2
import wn.c_2

/**
 * AdSystem 에 대한 typeAdapter
 * */
class `AdSystem$$TypeAdapter` : c_2<AdSystem> {

    /**
     * Values are collected here while parsing so AdSystem is built once at the end.
     */
    private class ValueHolder{
        var version:String? = null
        var content:String? = null
    }

    override fun fromXml(reader: h_2, context: b_2): AdSystem {
        val valueHolder = ValueHolder()
        // version is the only mapped attribute, and this map is rebuilt on every fromXml call.
        val binders: MutableMap<String, a_2<ValueHolder>> = HashMap()
        // 속성 이름별로 값을 ValueHolder 에 넣어주는 바인더 맵
        val contentBuilder = StringBuilder()
        binders["version"] = object: a_2<ValueHolder> {
            override fun fromXml(reader: h_2, context: b_2, value: ValueHolder) {
                value.version = reader.H()
            }
        }
        // 1. Attribute binding
        while (reader.r()) {
            val name = reader.G()
            val attributeBinder = binders[name]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, context, valueHolder)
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
        while (true){
            // AdSystem maps no child elements, so any nested element either throws or is skipped
            // whole.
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
                // Text pieces are appended in order, so text split around skipped elements ends up
                // as one string.
                contentBuilder.append(reader.P());
            } else {
                break
            }
        }

        // With no text, content becomes an empty string, never null.
        valueHolder.content = contentBuilder.toString()
        return AdSystem(valueHolder.version, valueHolder.content)
    }

    /**
     * A null adSystem writes nothing, and a non-null name replaces the default tag "AdSystem".
     */
    override fun toXml(writer: j_2, context: b_2, adSystem: AdSystem?, name: String?) {
        adSystem?.run {
            if (name == null) {
                writer.c("AdSystem")
            } else {
                writer.c(name)
            }
            // Null fields are left out instead of being written empty.
            if (adSystem.version != null) {
                writer.a("version", adSystem.version)
            }
            if (adSystem.content != null) {
                writer.t(adSystem.content)
            }
            writer.n()
        }
    }

}
