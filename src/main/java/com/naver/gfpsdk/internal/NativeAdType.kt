/*
 * Resolves a type code, ignoring case, to a native ad type; unknown or null codes yield NONE.
 */
package com.naver.gfpsdk.internal

/**
 * Native Ad Type
 */
enum class NativeAdType(
    val typeName: String,
) {
    NONE(""),
    NATIVE_NORMAL("NN"),
    NATIVE_SIMPLE("NS");

    companion object {
        fun fromTypeName(name: String?) =
            values().find { it.typeName.equals(name, ignoreCase = true) } ?: NONE
    }
}
