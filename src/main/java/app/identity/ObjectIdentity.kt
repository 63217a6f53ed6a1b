package app.identity

/**
 * Returns hash code of passed object using identityHashCode.
 * Similar to standard hashCode() but not calling it's overridden function.
 */
fun identityHashCode(instance: Any?): Int = System.identityHashCode(instance)
