package tasks

/**
 * A [RuntimeException] that wraps a [Throwable].
 */
class WrappedRuntimeException(cause: Throwable) : RuntimeException(cause)
