/*
 * Sealed decoration over BaseSpanItemDecoration that always passes true as its final flag and
 * reports no span group as full span.
 */
package ad.core

sealed class AbstractSpanItemDecoration(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int
) : BaseSpanItemDecoration(
    orientation,
    horizontalItemSpaceInDp,
    verticalItemSpaceInDp,
    spanCount,
    true
) {
    override fun isFullSpan(spanGroupIndex: Int) = false

}
