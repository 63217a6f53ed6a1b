package com.naver.gfpsdk.internal.provider

/** Commands a JS-tag ad page sends on the gfptag scheme (the URL's host names the command). */
enum class JsTagCommand(val key: String) {
    FINISH_LOAD("finishLoad"),
    FAIL_LOAD("failLoad"),
    NOT_SUPPORTED("");

    companion object {
        @JvmStatic
        fun fromKey(key: String?): JsTagCommand = entries.find { it.key.isNotEmpty() && it.key.equals(key, true) } ?: NOT_SUPPORTED
    }
}
