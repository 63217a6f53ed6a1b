/*
 * Supplies a fixed width and layout direction to s0_2.a_2 through overrides a and b.
 */
package ui.layout

import ui.layout.s0_2
import velocity.u_2

internal class FixedPlacementScope(
    private val parentWidth: Int,
    private val parentLayoutDirection: u_2,
) : s0_2.a_2() {
    override fun a(): u_2 = parentLayoutDirection

    override fun b(): Int = parentWidth
}
