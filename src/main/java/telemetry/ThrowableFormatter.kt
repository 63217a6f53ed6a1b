package telemetry

/**
 * Text of a throwable for a log event: the exception as class and message, and the cause as the
 * innermost cause's class, message and the frame it was thrown at.
 */
object ThrowableFormatter {
    @JvmStatic
    fun getExceptionText(throwable: Throwable): String = describe(throwable)

    @JvmStatic
    fun getCauseText(throwable: Throwable): String {
        var root = throwable
        var depth = 0
        while (root.cause != null && root.cause !== root && depth < MAX_DEPTH) {
            root = root.cause!!
            depth++
        }
        val frame = root.stackTrace.firstOrNull()?.let { " at $it" } ?: ""
        return describe(root) + frame
    }

    private fun describe(throwable: Throwable): String =
        throwable.message?.let { "${throwable.javaClass.name}: $it" } ?: throwable.javaClass.name

    private const val MAX_DEPTH = 20
}
