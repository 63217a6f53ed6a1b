package util

/** Range helpers for the ad SDK's numbers. */
object RangeUtil {
    /** [value], or [maximum] when [value] is greater. */
    @JvmStatic
    fun <T : Comparable<T>> coerceAtMost(value: T, maximum: T): T = value.coerceAtMost(maximum)
}
