/*
 * Records one event, with its type, category, data map, optional message and timestamp, and turns
 * it into a JSON object. toJson writes the fixed fields and hands the data map to dataToJson,
 * which runs each value through toJsonValue. That method recurses through toJsonArray, mapToJson
 * and bundleToJson until only JSON-ready values remain. The timestamp defaults to the current date
 * at construction and is written through the shared date formatter.
 */
package app.breadcrumbs

import android.os.Bundle
import app.nas.common.DateFormatter as DateUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.TimeZone

/**
 * A breadcrumb that can be serialized to JSON.
 */
data class Breadcrumb(
    /**
     * The breadcrumb type
     *
     * @return the type
     */
    val type: String,
    /**
     * The breadcrumb category
     *
     * @return the category
     */
    val category: String,
    /**
     * The breadcrumb data
     *
     * @return the data
     */
    val data: Map<String, Any?>,
    /**
     * The breadcrumb message
     *
     * @return the message
     */
    val message: String = "",
    /**
     * The breadcrumb timestamp
     *
     * @return the timestamp
     */
    val timestamp: Date = DateUtils.getCurrentDate(),
) : JsonSerializable {
    override fun toJson(): JSONObject {
        val result = JSONObject()
        result.put("type", type)
        result.put("category", category)
        result.put("data", dataToJson())
        // Blank messages, whether empty or whitespace only, are left out instead of being written
        // as an empty string.
        if (!message.isBlank()) {
            result.put("message", message)
        }
        result.put("timestamp", DateUtils.format(timestamp))
        return result
    }

    /**
     * Returns fixed error text instead of throwing when serialization fails, so printing a
     * breadcrumb can't raise.
     */
    override fun toString(): String {
        return try {
            toJson().toString()
        } catch (t: Throwable) {
            "Error forming toString output."
        }
    }

    internal fun dataToJson(): JSONObject {
        val dataJson = JSONObject()
        for ((key, value) in data) {
            var sanitizedValue = value
            // If converting one value throws, the raw value is stored unconverted and the
            // remaining entries are still processed.
            try {
                sanitizedValue = toJsonValue(value)
            } catch (ignored: Throwable) {
                // Ignored
            }
            dataJson.put(key, sanitizedValue)
        }
        return dataJson
    }

    /**
     * Checks run in order, so an object that is both JsonSerializable and a Map uses its own
     * toJson, and anything unmatched falls back to toString. For example, an Array of 1 and 2
     * becomes the JSONArray [1,2], and a Date becomes its formatted string.
     */
    internal fun toJsonValue(data: Any?): Any? {
        var result = data
        if (data != null) {
            if (data is JsonSerializable) {
                result = data.toJson()
            } else if (data is JsonArraySerializable) {
                result = data.toJsonArray()
            } else if (data is JSONObject ||
                data is JSONArray ||
                data is Number ||
                data is Boolean ||
                data is String
            ) {
                result = data
            } else if (data is Date) {
                result = DateUtils.format(data)
            } else if (data is Collection<*>) {
                result = toJsonArray(data)
            } else if (data is Array<*>) {
                result =
                    toJsonArray(data.asList())
            } else if (data is MapProvider<*>) {
                result = mapToJson(data.map)
            } else if (data is Map<*, *>) {
                result =
                    mapToJson(data)
            } else if (data is Bundle) {
                result = bundleToJson(data)
            } else if (data is TimeZone) {
                result = data.getID()
            } else {
                result = data.toString()
            }
        }
        return result
    }

    internal fun toJsonArray(value: Collection<*>): JSONArray {
        val result = JSONArray()
        for (item in value) {
            result.put(toJsonValue(item))
        }
        return result
    }

    /**
     * Entries whose key is not a String are dropped, so mapOf(1 to "a", "b" to 2) yields {"b":2}.
     */
    internal fun mapToJson(value: Map<*, *>): JSONObject {
        val result = JSONObject()
        for ((key, entryValue) in value) {
            if (key is String) {
                result.put(key, toJsonValue(entryValue))
            }
        }
        return result
    }

    /**
     * Null bundle values are skipped instead of being written.
     */
    internal fun bundleToJson(value: Bundle): JSONObject {
        val result = JSONObject()
        for (key in value.keySet()) {
            val innerVal = value[key]
            if (innerVal != null) {
                result.put(key, toJsonValue(innerVal))
            }
        }
        return result
    }
}
