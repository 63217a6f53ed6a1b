package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import x60.a_2

/**
 * Each call fetches the current thread's generator, so one instance can be shared across threads.
 */
internal class ThreadLocalRandomSource: a_2() {
    override fun h(): Random {
        return ThreadLocalRandom.current()
    }

    /**
     * until is exclusive. from must be below until or nextInt throws IllegalArgumentException.
     */
    override fun e(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun g(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
