/*
 * Implemented by types that render themselves as a JSON object; Breadcrumb.toJsonValue checks for
 * it first.
 */
package app.breadcrumbs

import org.json.JSONObject

interface JsonSerializable {
    fun toJson(): JSONObject
}
