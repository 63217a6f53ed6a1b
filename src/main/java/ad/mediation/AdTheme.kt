/*
 * Names the system, light and dark themes by lowercase key, and looks keys up without regard to
 * case.
 */
package ad.mediation

enum class AdTheme(val keyString: String) : ThemeSetting {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");

    override fun resolve() = this

    companion object {
        @JvmStatic
        fun parse(value: String?) = findByKey(value)

        /**
         * Returns null for a null or unrecognised key; for example "Dark" gives DARK, but "dim"
         * gives null.
         */
        fun findByKey(keyString: String?): AdTheme? {
            for (theme in values()) {
                if (theme.keyString.equals(keyString, ignoreCase = true)) {
                    return theme
                }
            }

            return null
        }
    }
}
