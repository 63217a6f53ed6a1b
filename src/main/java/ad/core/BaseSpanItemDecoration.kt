package ad.core

/**
 * How slot items are laid out in spans: the direction, the spacing between items (dp), the number
 * of spans per group and whether the rich media padding goes to the parent. Every item takes one
 * span unless a subclass says otherwise.
 */
abstract class BaseSpanItemDecoration(
    val orientation: Orientation,
    val horizontalItemSpaceInDp: Float,
    val verticalItemSpaceInDp: Float,
    val spanCount: Int,
    val applyRichMediaPaddingToParent: Boolean,
) {
    /** The number of spans the item at [position] takes. */
    open fun getItemSpanSize(position: Int): Int = 1

    /** A span group is full span when one item fills it, that is when there is a single span. */
    open fun isFullSpan(spanGroupIndex: Int): Boolean = spanCount <= 1
}
