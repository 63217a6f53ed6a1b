/*
 * Open decoration over BaseSpanItemDecoration that forwards all arguments unchanged, letting
 * callers pick applyRichMediaPaddingToParent, which defaults to true.
 */
package ad.core

open class SpanItemDecoration(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    applyRichMediaPaddingToParent: Boolean = true
) : BaseSpanItemDecoration(
    orientation,
    horizontalItemSpaceInDp,
    verticalItemSpaceInDp,
    spanCount,
    applyRichMediaPaddingToParent
)
