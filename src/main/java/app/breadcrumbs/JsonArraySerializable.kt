/*
 * Implemented by types that render themselves as a JSON array, which Breadcrumb.toJsonValue uses
 * directly.
 */
package app.breadcrumbs

import org.json.JSONArray

interface JsonArraySerializable {
    fun toJsonArray(): JSONArray
}
