package json

import app.json.JsonConverters
import org.json.JSONObject

/**
 * Builds one [T] from its JSON object (null when the object is missing or unusable), with the list
 * and map helpers. Callers ask for it as parse, fromJson or parseOrNull: all three are the one parse.
 */
interface JsonParser<T> : JsonConverters {
    fun parse(jsonObject: JSONObject?): T?

    fun fromJson(jsonObject: JSONObject?): T? = parse(jsonObject)

    fun parseOrNull(jsonObject: JSONObject?): T? = parse(jsonObject)
}
