/*
 * Parses a media kind by enum name ignoring case, so "Audio" yields AUDIO and null or unknown text
 * yields null.
 */
package ad.vast

enum class MediaKind {
    VIDEO,
    AUDIO,
    HYBRID;

    companion object {
        @JvmStatic
        fun parse(value: String?): MediaKind? {
            for (kind in values()) {
                if (kind.name.equals(value, ignoreCase = true)) {
                    return kind
                }
            }
            return null
        }
    }
}
