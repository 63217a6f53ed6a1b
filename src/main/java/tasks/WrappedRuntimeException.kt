package tasks

/**
 * A [RuntimeException] that wraps a [Throwable].
 */
class WrappedRuntimeException(th: Throwable) : RuntimeException(th)
