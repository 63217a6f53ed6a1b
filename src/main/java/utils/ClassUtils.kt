package utils

/** Whether the class of the given name can be loaded. */
fun isClassAvailable(className: String): Boolean =
    try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: LinkageError) {
        false
    }
