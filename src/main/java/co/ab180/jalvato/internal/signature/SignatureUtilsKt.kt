/*
 * Helpers that turn strings and numbers into the fixed-length forms that the signature code uses.
 */
package co.ab180.jalvato.internal.signature

import java.nio.ByteBuffer

internal tailrec fun String.padStart(capacity: Int): String {
    // Each recursion prepends one '0'; "7".padStart(3) gives "007".
    return if (this.length < capacity) "0$this".padStart(capacity) else this
}

internal fun String.toUtf8Bytes() = this.toByteArray(Charsets.UTF_8)

internal fun String.isAlphanumeric64() = length == 64 && all { it.isLetterOrDigit() }

internal fun Long.toBytes(capacity: Int): ByteArray {
    // Writes eight big-endian bytes at offset 0, so a capacity below 8 throws.
    return ByteBuffer.allocate(capacity).putLong(0, this).array()
}
