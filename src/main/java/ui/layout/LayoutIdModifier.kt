package ui.layout

import androidx.compose.ui.Modifier
import velocity.d_2
import r1.m1_2

/**
 * Because the parent data is this node, a parent can read layoutId through LayoutIdProvider.
 */
class LayoutIdModifier(
    override var layoutId: Any?,
) : Modifier.Node(),
    m1_2,
    LayoutIdProvider {
    // The modifier itself serves as the parent data
    override fun d_2.P(parentData: Any?): Any = this@LayoutIdModifier
}
