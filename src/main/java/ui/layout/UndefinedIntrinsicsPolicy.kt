/*
 * A policy object that passes a fixed error message to its base and, when measuring, gives every
 * child the incoming constraints unchanged. It then sizes the layout from the children's I0 and z0
 * values through constrainWidth and constrainHeight.
 */
package ui.layout

import ui.layout.d0_2
import ui.layout.f0_2
import ui.layout.g0_2
import velocity.b_2
import velocity.constrainHeight
import velocity.constrainWidth

// Stacks all children at the top-start corner, sized to the largest of them
object UndefinedIntrinsicsPolicy : r1.g0_2.f_2(
    "Undefined intrinsics block and it is required",
) {
    override fun g0_2.j(
        measurables: List<d0_2>,
        constraints: b_2,
    ): f0_2 =
        when {
            // With no children, the layout takes the minimum width and height of the constraints.
            measurables.isEmpty() -> layout(constraints.minWidth, constraints.minHeight) {}

            measurables.size == 1 -> {
                // One child skips the list building and folds of the general branch.
                val placeable = measurables[0].i0(constraints)
                layout(
                    constraints.constrainWidth(placeable.I0()),
                    constraints.constrainHeight(placeable.z0()),
                ) {
                    placeable.placeRelativeWithLayer(0, 0)
                }
            }

            else -> {
                val placeables =
                    measurables.map { measurable ->
                        measurable.i0(constraints)
                    }
                // Folds from 0 to the largest I0, e.g. children giving 30, 50 and 40 yield 50; z0
                // is folded the same way below.
                val layoutWidth =
                    placeables.fold(0) { max, placeable ->
                        kotlin.math.max(max, placeable.I0())
                    }
                val layoutHeight =
                    placeables.fold(0) { max, placeable ->
                        kotlin.math.max(max, placeable.z0())
                    }
                layout(
                    constraints.constrainWidth(layoutWidth),
                    constraints.constrainHeight(layoutHeight),
                ) {
                    placeables.forEach { placeable ->
                        placeable.placeRelativeWithLayer(0, 0)
                    }
                }
            }
        }
}
