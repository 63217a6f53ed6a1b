// Stand-in for the attribution SDK's event types (not served by any registry): only what the app calls.
package co.ab180.jalvato.event

/** The standard event categories the app sends. */
enum class StandardEventCategory(val value: String) {
    SIGN_UP("jalvato.user.signup"),
    SIGN_IN("jalvato.user.signin"),
    SIGN_OUT("jalvato.user.signout"),
    HOME_VIEW("jalvato.ecommerce.home.viewed"),
    SEARCH_RESULT_VIEW("jalvato.ecommerce.searchResults.viewed");
}

/** One tracked event: its category, optional action, label and value, and attribute maps. */
class Event @JvmOverloads constructor(
    val category: String,
    var action: String? = null,
    var label: String? = null,
    var value: Number? = null,
    customAttributes: Map<String, Any>? = null,
    semanticAttributes: Map<String, Any>? = null
) {
    var customAttributes: MutableMap<String, Any>? = customAttributes?.toMutableMap()
    var semanticAttributes: MutableMap<String, Any>? = semanticAttributes?.toMutableMap()

    @JvmOverloads
    constructor(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null
    ) : this(category.value, action, label, value, customAttributes, semanticAttributes)
}
