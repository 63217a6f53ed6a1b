/*
 * Pairs an initial value with a target value of one type.
 */
package app.state

data class TargetState<out T>(
    val initial: T,
    val target: T,
)
