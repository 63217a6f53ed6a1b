/*
 * Forwards a caller-chosen orientation, dp spacings and span count unchanged to
 * AbstractSpanItemDecoration.
 */
package ad.core

class OrientedSpanLayout constructor(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int
) : AbstractSpanItemDecoration(orientation, horizontalItemSpaceInDp, verticalItemSpaceInDp, spanCount)
