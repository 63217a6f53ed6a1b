/*
 * Wraps a PopupWindow sized to its content view: the Builder collects the content, animation and
 * focus settings and creates the window once in build, and show turns the gravity codes into pixel
 * offsets for showAsDropDown.
 */
package popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A small window shown next to an anchor view (the month picker, for one). Built with
 * Popup.create()...build(); show(anchor, verticalGravity, horizontalGravity, x, y) places it below
 * (1) or above (2) the anchor, aligned to its left (1), right (2) or centre (0), moved by x and y.
 */
class Popup private constructor(private val window: PopupWindow) {

    fun show(anchor: View, verticalGravity: Int, horizontalGravity: Int, x: Int, y: Int) {
        val content = window.contentView
        // Measures the content at its natural size, since the offsets below need its width and
        // height before the window is shown.
        content.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // With an anchor 300 wide and content 200 wide, ALIGN_RIGHT gives 100 and CENTER 50, then
        // x is added.
        val offsetX = when (horizontalGravity) {
            ALIGN_RIGHT -> anchor.width - content.measuredWidth
            CENTER -> (anchor.width - content.measuredWidth) / 2
            else -> 0
        } + x
        // showAsDropDown starts below the anchor, so ABOVE moves up by both heights: anchor 40 and
        // content 120 give -160.
        val offsetY = when (verticalGravity) {
            ABOVE -> -(anchor.height + content.measuredHeight)
            else -> 0
        } + y
        window.showAsDropDown(anchor, offsetX, offsetY, Gravity.START)
    }

    fun dismiss() {
        window.dismiss()
    }

    fun isShowing(): Boolean = window.isShowing

    class Builder internal constructor() {
        private var contentView: View? = null
        /**
         * -1 means no style was chosen and the window keeps its default animation.
         */
        private var animationStyle = -1
        private var focusable = false

        fun setContentView(view: View) = apply { contentView = view }

        fun setAnimationStyle(style: Int) = apply { animationStyle = style }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun build(): Popup {
            // build throws when no content view was set.
            val view = contentView ?: throw IllegalStateException("Popup needs a content view.")
            val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.isOutsideTouchable = true
            if (animationStyle != -1) window.animationStyle = animationStyle
            return Popup(window)
        }
    }

    /**
     * Vertical and horizontal codes share values; BELOW and ALIGN_LEFT, like any unknown value,
     * fall into the else branches and add no offset.
     */
    companion object {
        const val CENTER = 0
        const val BELOW = 1
        const val ALIGN_LEFT = 1
        const val ABOVE = 2
        const val ALIGN_RIGHT = 2

        @JvmStatic
        fun create(): Builder = Builder()
    }
}
