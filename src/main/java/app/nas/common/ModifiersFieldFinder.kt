/*
 * Looks up the reflective modifiers field of java.lang.reflect.Field, picking the lookup by the
 * running Java major version and returning null when no field is found.
 */
package app.nas.common

import java.lang.reflect.Field

object ModifiersFieldFinder {
    private val javaVersion: String = checkNotNull(System.getProperty("java.version")) {
        "Cannot find java version"
    }
    /**
     * For "1.8.0_292" this gives 1 and for "17.0.2" gives 17; a version string without a dot is
     * parsed whole.
     */
    private val javaMajorVersion: Int = javaVersion.substringBefore('.').toInt()

    fun modifiersField(): Field? {
        var field: Field? = null
        if (javaMajorVersion < 12) {
            try {
                // On versions below 12 the field is fetched directly, and a missing field leaves
                // the result null.
                field = Field::class.java.getDeclaredField("modifiers")
            } catch (e: NoSuchFieldException) {
            }
        } else {
            // From Java 12 on, search the raw declared fields through the internal getDeclaredFields0
            val getDeclaredFields0 = Class::class.java.getDeclaredMethod(
                "getDeclaredFields0", java.lang.Boolean.TYPE
            )
            getDeclaredFields0.isAccessible = true
            val fields = getDeclaredFields0.invoke(Field::class.java, false) as? Array<Field>
            if (fields != null) {
                for (f in fields) {
                    if (f.name == "modifiers") {
                        field = f
                        break
                    }
                }
            }
        }
        return field
    }
}
