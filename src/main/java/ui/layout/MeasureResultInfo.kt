/*
 * Declares read-only facts about a measured node: visibility, size, alignment data, direction,
 * parent and children.
 */
package ui.layout

import ui.layout.j0_2
import ui.layout.t_2
import velocity.u_2

interface MeasureResultInfo {
    val isVisible: Boolean

    val height: Int
    val width: Int
    val alignmentLines: t_2
    val layoutDirection: u_2
    val hasAlignment: Boolean
    val parent: MeasureResultInfo?
    val children: List<j0_2>
}
