/*
 * Turns a JSON object string from a hybrid page into an Event. The constructor parses the string
 * once into a map with string keys, and toEvent reads that map. If parsing fails, the map stays
 * empty, so toEvent returns null.
 */
package co.ab180.jalvato.internal.hybrid.parser

import co.ab180.jalvato.event.Event
import co.ab180.jalvato.internal.InternalLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

internal class HybridEventParser(jsonString: String) {
    private companion object {
        const val categoryKey = "category"
        const val actionKey = "action"
        const val labelKey = "label"
        const val valueKey = "value"
        const val customAttributesKey = "custom_attributes"
        const val semanticAttributesKey = "semantic_attributes"
    }

    /**
     * Starts empty so that a failed parse leaves nothing for toEvent to read.
     */
    private var data: Map<String, out Any> = mapOf()

    init {
        try {
            val jsonObject = Gson().fromJson<Map<Any, Any>>(jsonString, object : TypeToken<Map<Any, Any>>() {}.type)
            // Entries whose keys are not strings are dropped, and the rest are cast so that
            // lookups by the key constants below find them.
            data = jsonObject.filterKeys { it is String }.mapKeys { it.key as String }
        } catch (exception: JsonSyntaxException) {
            InternalLogger.logException(exception, "Unexpected exception emitted in hybrid app event parser")
        } catch (exception: Exception) {
            data = mapOf()
        }
    }

    fun toEvent(): Event? {
        // Category is the only required field; if it is missing or not a string, no Event is
        // built. Example: {"category":"buy","value":3} gives Event("buy") with value 3.0, because
        // Gson reads untyped JSON numbers as Double.
        return (data[categoryKey] as? String)?.let { category ->
            Event(category).also { event ->
                populateEvent(event)
            }
        }
    }

    private fun populateEvent(event: Event) {
        // With the containsKey guards, an absent key keeps the Event's own default. A present key
        // with the wrong type, such as "action": 5, sets the field to null.
        if (data.containsKey(actionKey)) {
            event.action = data[actionKey] as? String
        }

        if (data.containsKey(labelKey)) {
            event.label = data[labelKey] as? String
        }

        if (data.containsKey(valueKey)) {
            // Any JSON number is accepted, whether it is an integer or a fraction.
            event.value = data[valueKey] as? Number
        }

        if (data.containsKey(customAttributesKey)) {
            // Keeps only entries with string keys and non-null values
            event.customAttributes = (data[customAttributesKey] as? Map<Any?, Any?>)
                ?.filterKeys { it is String }
                ?.filterValues { it != null }
                ?.mapKeys { it.key as String }
                ?.mapValues { it.value as Any }
                ?.toMutableMap()
        }

        // Semantic attributes get the same filtering as custom attributes.
        if (data.containsKey(semanticAttributesKey)) {
            event.semanticAttributes = (data[semanticAttributesKey] as? Map<Any?, Any?>)
                ?.filterKeys { it is String }
                ?.filterValues { it != null }
                ?.mapKeys { it.key as String }
                ?.mapValues { it.value as Any }
                ?.toMutableMap()
        }
    }
}
