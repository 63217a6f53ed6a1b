/*
 * Sealed base that fixes the orientation to horizontal and adds a fullWidth flag on top of the
 * spacing and span count.
 */
package ad.core

sealed class SpanItemLayout constructor(
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    val fullWidth: Boolean
) : AbstractSpanItemDecoration(
    orientation = Orientation.HORIZONTAL,
    horizontalItemSpaceInDp = horizontalItemSpaceInDp,
    verticalItemSpaceInDp = verticalItemSpaceInDp,
    spanCount = spanCount
)
