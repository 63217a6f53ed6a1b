/*
 * Null-tolerant string helpers for blank checks, fallbacks, trimming, padding, URL encoding and
 * decoding that return an empty string on failure, and parsing of boolean-like text.
 */
package app.nas.common

import java.net.URLDecoder
import java.net.URLEncoder

object StringHelper {
    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s == null || s.isBlank()

    @JvmStatic
    fun isNotBlank(s: CharSequence?): Boolean = !isBlank(s)

    @JvmStatic
    fun fixNull(s: String?, fixValue: String): String {
        return s ?: fixValue
    }

    @JvmStatic
    fun safeTrim(s: String?): String? = s?.trim()

    @JvmStatic
    fun Char?.repeat(count: Int): String {
        // A negative count throws IllegalArgumentException before any string is built.
        require(count >= 0) { "Invalid count: $count" }
        return when (count) {
            0 -> ""
            1 -> this.toString()
            else -> {
                this.toString().repeat(count)
            }
        }
    }

    @JvmStatic
    fun String.lpad(minLength: Int, padChar: Char): String {
        return if (this.length < minLength) {
            // Pads only when the string is shorter, so "7".lpad(3, '0') repeats '0' twice to give
            // "007", while longer strings come back unchanged.
            padChar.repeat(minLength - this.length) + this
        } else {
            this
        }
    }

    @JvmStatic
    fun String.rpad(minLength: Int, padChar: Char): String {
        return if (this.length < minLength) {
            this + padChar.repeat(minLength - this.length)
        } else {
            this
        }
    }

    @JvmStatic
    @JvmOverloads
    fun decode(s: String, encodeType: String = "UTF-8"): String {
        return try {
            // Malformed escapes or an unknown encoding name throw here, and the catch returns "",
            // so a failure looks the same as empty input.
            URLDecoder.decode(s, encodeType)
        } catch (ex: Throwable) {
            ""
        }
    }

    @JvmStatic
    @JvmOverloads
    fun encode(data: Any, encodeType: String = "UTF-8"): String {
        return try {
            URLEncoder.encode(data.toString(), encodeType)
        } catch (ex: Throwable) {
            ""
        }
    }

    @JvmName("toTrueOrFalseBooleanOf")
    fun toTrueOrFalseBoolean(value: String?): Boolean = value.toTrueOrFalseBoolean()

    @JvmStatic
    fun String?.toTrueOrFalseBoolean(): Boolean {
        return this?.let { value ->
            when {
                // Case is ignored, so "TRUE" gives true; other text goes through toIntOrNull, and
                // null or non-numeric text ends as false.
                value.equals("true", true) -> true
                value.equals("false", true) -> false
                else -> value.toIntOrNull()?.toTrueOrFalseBoolean()
            }
        } ?: false
    }
}
