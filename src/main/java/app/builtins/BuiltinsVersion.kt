/*
 * A BinaryVersion checked for compatibility against the fixed INSTANCE 1.0.7, with read parsing a
 * count-prefixed list of ints from a stream.
 */
package app.builtins

import app.binary.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

class BuiltinsVersion(vararg numbers: Int) : BinaryVersion(*numbers) {

    val isCompatibleWithCurrent: Boolean
        get() = isCompatibleWith(INSTANCE)

    companion object {
        @JvmField
        val INSTANCE = BuiltinsVersion(1, 0, 7)

        @JvmField
        val INVALID_VERSION = BuiltinsVersion()

        fun read(stream: InputStream): BuiltinsVersion {
            val input = DataInputStream(stream)
            // DataInputStream reads big-endian ints without reading ahead, so the stream is left
            // just after the header; a count of 0 gives an empty version.
            val ints = (1..input.readInt()).map { input.readInt() }
            return BuiltinsVersion(*ints.toIntArray())
        }
    }
}
