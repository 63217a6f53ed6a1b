/*
 * Turns a single pass of the wrapped animation into one that repeats without end. repeatedPlayTime
 * shifts play time by the start offset and folds it into one pass, restarting or mirroring on
 * alternate passes depending on repeatMode. c and g forward the folded time to the wrapped
 * animation, along with a velocity chosen by velocityAtRepeat.
 */
package t

class a2_2<V : q_2>(
    private val animation: w1_2<V>,
    private val repeatMode: b1_2,
    initialStartOffset: Long
) : t1_2<V> {

    /**
     * One pass is animation.d() plus animation.f(); both that sum and the start offset are
     * multiplied by 1,000,000, which turns milliseconds into nanoseconds.
     */
    private val durationNanos = (animation.d() + animation.f()) * 1000000L
    private val startOffsetNanos = initialStartOffset * 1000000L

    /**
     * With a 100 ns pass and no offset, play time 250 is 2 whole passes, an even count, so the
     * result is 50. In a non-Restart mode, play time 150 is 1 pass, an odd count, so the result is
     * 200 − 150 = 50, running that pass backwards. A combined time of zero or less returns 0.
     */
    private fun repeatedPlayTime(playTimeNanos: Long): Long {
        val offsetPlayTime = playTimeNanos + startOffsetNanos
        if (offsetPlayTime <= 0) return 0
        val expectedIterations = offsetPlayTime / durationNanos

        return when {
            repeatMode == b1_2.Restart || expectedIterations % 2 == 0L ->
                offsetPlayTime - expectedIterations * durationNanos
            else -> (expectedIterations + 1) * durationNanos - offsetPlayTime
        }
    }

    /**
     * The check adds the offset to the play time, so with a 100 ns pass and a 30 ns offset, play
     * time 80 already counts as past the first pass.
     */
    private fun velocityAtRepeat(
        playTimeNanos: Long,
        initialValue: V,
        initialVelocity: V,
        targetValue: V
    ): V {
        return if (playTimeNanos + startOffsetNanos > durationNanos) {
            // Past the first pass, use the velocity at the end of that pass.
            animation.g(
                durationNanos - startOffsetNanos,
                initialValue, targetValue, initialVelocity
            )
        } else initialVelocity
    }

    override fun a(): Boolean = true

    /**
     * Returns Long.MAX_VALUE whatever the inputs, in line with the unbounded folding done by
     * repeatedPlayTime.
     */
    override fun b(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ) = Long.MAX_VALUE

    override fun c(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ) = animation.c(
        repeatedPlayTime(playTimeNanos),
        initialValue,
        targetValue,
        velocityAtRepeat(playTimeNanos, initialValue, initialVelocity, targetValue)
    )

    override fun g(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ) = animation.g(
        repeatedPlayTime(playTimeNanos),
        initialValue,
        targetValue,
        velocityAtRepeat(playTimeNanos, initialValue, initialVelocity, targetValue)
    )
}
