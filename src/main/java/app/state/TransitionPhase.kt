/*
 * A private constructor limits instances to the companion's enter and exit.
 */
package app.state

@JvmInline
value class TransitionPhase private constructor(val value: String) {

    companion object {

        val enter = TransitionPhase("Enter")
        val exit = TransitionPhase("Exit")
    }
}
