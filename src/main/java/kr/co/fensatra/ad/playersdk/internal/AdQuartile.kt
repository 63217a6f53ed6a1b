/*
 * Maps playback progress to a quartile level, and a level to its tracking event name.
 */
package kr.co.fensatra.ad.playersdk.internal

/**
 * 광고 재생 시간에 따른 사분위 확인
 */
internal object AdQuartile {
    private const val NAME_START = "start"
    private const val NAME_FIRST_QUARTILE = "firstQuartile"
    private const val NAME_MIDPOINT = "midpoint"
    private const val NAME_THIRD_QUARTILE = "thirdQuartile"
    private const val NAME_COMPLETE = "complete"

    const val START = 1
    const val FIRST_QUARTILE = 2
    const val MIDPOINT = 3
    const val THIRD_QUARTILE = 4
    const val COMPLETE = 5

    /**
     * Checks run from the end backward so the highest level reached wins; e.g. duration 10000
     * gives quarter 2500, and progress 7600 (2400 left, past 7500) yields THIRD_QUARTILE.
     */
    fun getLevel(progress: Long, duration: Long): Int {
        // 1/4 시점
        val quarter = duration / 4
        return when {
            // Being within 200 of the end counts as complete, which also makes a zero duration
            // COMPLETE.
            duration - progress <= 200 -> COMPLETE
            progress >= quarter * 3 -> THIRD_QUARTILE
            progress >= duration / 2 -> MIDPOINT
            progress >= quarter -> FIRST_QUARTILE
            else -> START
        }
    }

    fun getString(level: Int) = when(level) {
        START -> NAME_START
        FIRST_QUARTILE -> NAME_FIRST_QUARTILE
        MIDPOINT -> NAME_MIDPOINT
        THIRD_QUARTILE -> NAME_THIRD_QUARTILE
        COMPLETE -> NAME_COMPLETE
        else -> null
    }
}
