/*
 * Parses a delivery type by enum name, ignoring case: "streaming" gives STREAMING, while null or
 * unknown text gives null.
 */
package ad.vast

enum class DeliveryType {
    PROGRESSIVE,
    STREAMING;

    companion object {
        @JvmStatic
        fun parse(value: String?): DeliveryType? {
            for (type in values()) {
                if (type.name.equals(value, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
