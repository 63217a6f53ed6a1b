/*
 * kotlin.random.Random backed by the calling thread's ThreadLocalRandom, so each thread draws from
 * its own generator.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource: kotlin.random.Random() {
    fun impl(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    /** The upper bitCount bits of a random Int (0 when bitCount is 0). */
    override fun nextBits(bitCount: Int): Int {
        // The shift keeps the top bitCount bits: for 5 it shifts by 27. For 0, the JVM masks a
        // shift of 32 to 0, and the mask (-0 shr 31 = 0) zeroes the result. For other counts the
        // mask is -1 and keeps the bits.
        return impl().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
    }
}
