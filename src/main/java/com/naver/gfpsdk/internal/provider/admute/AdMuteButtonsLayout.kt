/*
 * Lays out buttons either as one horizontal row or, when columnSize is positive, as a grid of
 * equal-width cells. onMeasure and onLayout branch on the same test, and both grid paths fall back
 * to the row paths when there are fewer children than columns, so measure and layout pick the same
 * arrangement. Sizes come from styled attributes read once in init, with dimension resources as
 * defaults.
 */
package com.naver.gfpsdk.internal.provider.admute

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.view.ViewGroup
import app.nas.common.measureExactly
import com.fensatra.gartevex.R.dimen as ResDimen
import com.fensatra.gartevex.R.styleable as Styleable
import ad.core.ViewExtensions

class AdMuteButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr), ViewExtensions {

    private val verticalSpace: Float
    private val horizontalSpace: Float
    private val childMaxWidth: Float
    private val leftSpace: Float
    private val rightSpace: Float
    /**
     * Every child is measured exactly this tall, and in row mode it is also the whole view's
     * height.
     */
    var childHeight: Float
    /**
     * A positive value selects grid mode with that many columns; NO_COLUMN_SIZE or any value of
     * zero or less selects the row.
     */
    var columnSize = NO_COLUMN_SIZE
    /**
     * Used only in row mode: when true each child gets the exact width from computeChildWidth,
     * otherwise children size themselves.
     */
    private val fixedWidthWhenHorizontal: Boolean

    init {
        val array = context.obtainStyledAttributes(attrs, Styleable.AdMuteButtonsLayout)
        verticalSpace = array.getDimension(
            Styleable.AdMuteButtonsLayout_gfp__ad__verticalSpaceBetween,
            resources.getDimension(ResDimen.gfp__ad__ad_mute_buttons_space_between),
        )
        horizontalSpace = array.getDimension(
            Styleable.AdMuteButtonsLayout_gfp__ad__horizontalSpaceBetween,
            resources.getDimension(ResDimen.gfp__ad__ad_mute_buttons_space_between),
        )
        childMaxWidth = array.getDimension(
            Styleable.AdMuteButtonsLayout_gfp__ad__childMaxWidth,
            resources.getDimension(ResDimen.gfp__ad__ad_mute_button_max_width),
        )
        leftSpace = array.getDimension(
            Styleable.AdMuteButtonsLayout_gfp__ad__leftSpace,
            resources.getDimension(ResDimen.gfp__ad__ad_mute_buttons_horizontal_space),
        )
        rightSpace = array.getDimension(
            Styleable.AdMuteButtonsLayout_gfp__ad__rightSpace,
            resources.getDimension(ResDimen.gfp__ad__ad_mute_buttons_horizontal_space),
        )
        childHeight = array.getDimension(
            Styleable.AdMuteButtonsLayout_gfp__ad__childHeight,
            resources.getDimension(ResDimen.gfp__ad__ad_mute_button_max_height),
        )
        columnSize = array.getInt(
            Styleable.AdMuteButtonsLayout_gfp__ad__columnSize,
            NO_COLUMN_SIZE,
        )
        fixedWidthWhenHorizontal = array.getBoolean(
            Styleable.AdMuteButtonsLayout_gfp__ad__fixedWidthWhenHorizontalLinearLayoutType,
            false,
        )
        array.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        when (columnSize > 0) {
            true -> layoutGrid()
            false -> layoutHorizontal()
        }
    }

    /**
     * The height spec is ignored: the measured height comes only from childHeight, verticalSpace
     * and the row count.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (columnSize > 0) {
            true -> measureGrid(widthMeasureSpec)
            false -> measureHorizontal(widthMeasureSpec)
        }
    }

    private fun measureHorizontal(widthMeasureSpec: Int) {
        val width = if (childCount > 0) {
            val (fixedWidth, widthMode) = if (fixedWidthWhenHorizontal) {
                computeChildWidth(widthMeasureSpec).toInt() to MeasureSpec.EXACTLY
            } else {
                NO_EXACTLY_WIDTH to NO_EXACTLY_WIDTH_MODE
            }
            val measuredWidth = (0 until childCount).sumOf {
                getChildAt(it).measure(
                    MeasureSpec.makeMeasureSpec(fixedWidth, widthMode),
                    MeasureSpec.makeMeasureSpec(childHeight.toInt(), MeasureSpec.EXACTLY),
                )
                getChildAt(it).measuredWidth.toDouble()
            }.toFloat()
            // Side insets plus all child widths plus one gap between each pair, e.g. insets 16 and
            // 16, widths 100 and 80, gap 8 give 220.
            leftSpace + rightSpace + measuredWidth + horizontalSpace * (childCount - 1)
        } else {
            // With no children the view takes the spec size, whatever its mode.
            getSpecSize(widthMeasureSpec).toFloat()
        }

        setMeasuredDimension(width.toInt(), childHeight.toInt())
    }

    private fun measureGrid(widthMeasureSpec: Int) {
        if (childCount >= columnSize) {
            val childWidth = computeChildWidth(widthMeasureSpec)
            val marginCount = columnSize - 1
            // Ceiling division: 5 children in 3 columns give 4 / 3 + 1 = 2 rows.
            val rows = (childCount - 1) / columnSize + 1
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                measureExactly(child, childWidth.toInt(), childHeight.toInt())
            }
            // The grid width counts column gaps but not leftSpace or rightSpace.
            setMeasuredDimension(
                (childWidth * columnSize + (marginCount * horizontalSpace)).toInt(),
                (childHeight * rows + (rows - 1) * verticalSpace).toInt()
            )
        } else {
            measureHorizontal(widthMeasureSpec)
        }
    }

    /**
     * Splits the spec width among columns after removing gaps and side insets, capped at
     * childMaxWidth; only the spec size is read, not its mode. In row mode columnSize is not
     * positive, so it divides by 2: width 360, gap 8, insets 16 and 16 give (360 - 8 - 32) / 2 =
     * 160.
     */
    private fun computeChildWidth(widthMeasureSpec: Int): Int {
        // (W - horizontalSpace * (columnSize - 1) - (leftSpace + rightSpace)) / columnSize
        val specSize = getSpecSize(widthMeasureSpec).toFloat()
        val marginCount = (if (columnSize > 0) columnSize else 2) - 1
        val calculatedWidth = (specSize - horizontalSpace * marginCount - (leftSpace + rightSpace)) / (if (columnSize > 0) columnSize else 2)
        return calculatedWidth.coerceAtMost(childMaxWidth).toInt()
    }

    private fun getSpecSize(widthMeasureSpec: Int) = MeasureSpec.getSize(widthMeasureSpec)

    /**
     * Predicts grid height for a given column count without measuring; zero children still count
     * as one row, e.g. 7 children in 3 columns give 3 * childHeight + 2 * verticalSpace.
     */
    fun computeGridHeight(column: Int): Float {
        val rows = if (childCount > 0) {
            (childCount - 1) / column + 1
        } else {
            1
        }

        return rows * childHeight + (rows - 1) * verticalSpace
    }

    private fun layoutGrid() {
        if (childCount >= columnSize) {
            for (index in 0 until childCount) {
                val row = index / columnSize
                val column = index % columnSize

                // Offsets use the first child's width, which matches every cell because
                // measureGrid gives all children the same width; cells start at x = 0.
                getChildAt(index).layoutAt(
                    (column * (getChildAt(0).measuredWidth + horizontalSpace)).toInt(),
                    (row * (childHeight + verticalSpace)).toInt(),
                )
            }
        } else {
            layoutHorizontal()
        }
    }

    private fun layoutHorizontal() {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // A child's left edge is leftSpace plus the widths and gaps of all earlier children:
            // leftSpace 16, widths 100 and 80, gap 8 put the third child at 16 + 108 + 88 = 212.
            val left = if (index == 0) {
                leftSpace
            } else {
                (0 until index).fold(0.0f) { sum, i ->
                    sum + (getChildAt(i).measuredWidthCompat + horizontalSpace)
                } + leftSpace
            }
            child.layoutAt(left.toInt(), 0)
        }
    }

    companion object {
        /**
         * With fixedWidthWhenHorizontal off, children get an UNSPECIFIED width spec of size 0 and
         * choose their own width.
         */
        private const val NO_EXACTLY_WIDTH = 0
        private const val NO_EXACTLY_WIDTH_MODE = MeasureSpec.UNSPECIFIED
        const val NO_COLUMN_SIZE = -1
    }
}
