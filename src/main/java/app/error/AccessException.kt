/*
 * Wraps an IllegalAccessException as the cause of a general Exception.
 */
package app.error

class AccessException(cause: IllegalAccessException) : Exception(cause)
