/*
 * Extension helpers, available inside any implementer, that turn nullable org.json values into
 * Kotlin collections; a null receiver gives an empty list or map instead of throwing.
 */
package app.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface JsonConverters {
    @Throws(JSONException::class)
    fun <R> JSONArray?.parseObjectList(unmarshaller: (JSONObject) -> R?): List<R> {
        val resultList = mutableListOf<R>()

        this?.also {
            val count = it.length()
            for (i in 0 until count) {
                // getJSONObject throws JSONException when an element is not an object, and that
                // escapes the whole call, so no partial list is returned.
                val itemObject = it.getJSONObject(i)
                val item = unmarshaller(itemObject)
                // Items the unmarshaller maps to null are skipped, so the result can be shorter
                // than the array.
                item?.also { i ->
                    resultList.add(i)
                }
            }
        }

        return resultList
    }

    fun JSONArray?.parseStringList(): List<String> {
        val resultList = mutableListOf<String>()
        this?.let {
            val count = it.length()
            for (i in 0 until count) {
                // optString turns non-string elements into text, for example 5 becomes "5",
                // instead of throwing.
                val item = it.optString(i)
                resultList.add(item)
            }
        }

        return resultList
    }

    fun JSONObject?.parseStringMap(): Map<String, String> {
        // A sorted map keeps keys in ascending order, so iterating the result does not follow the
        // key order of the JSON object.
        val resultMap = sortedMapOf<String, String>()
        this?.also {
            for (key in it.keys()) {
                resultMap[key] = it.optString(key)
            }
        }
        return resultMap
    }
}
