package common

/**
 * The exception a wrapper of the given type carries, or the exception itself when it isn't such a
 * wrapper (or carries nothing that is an Exception).
 */
fun unwrapException(e: Exception, wrapperType: Class<out Exception>): Exception {
    val cause = e.cause
    return if (wrapperType.isInstance(e) && cause is Exception) cause else e
}
