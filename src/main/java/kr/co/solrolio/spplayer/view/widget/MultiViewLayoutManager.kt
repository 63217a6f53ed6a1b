/*
 * Arranges a RecyclerView's children as centered 16:9 tiles whose pattern depends on itemCount,
 * recomputing every rectangle on each layout pass. onLayoutChildren scraps all attached views,
 * gets one Rect per slot from computeItemRects, then binds, sizes, measures and places a view for
 * each rect in array order, five at most. computeItemRects reads only the manager's current width,
 * height and itemCount plus the constructor's spacing and margins, so no layout state is kept
 * between passes. There is no scrolling; every tile is placed inside the visible area.
 */
package kr.co.solrolio.spplayer.view.widget

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * 아이템 갯수에 따라 화면에 보여줄 뷰의 위치를 계산해주는 클래스
 */
class MultiViewLayoutManager(
    private val itemSpaceSize: Float,
    private val leftMargin: Float,
    private val rightMargin: Float,
    private val topMargin: Float,
    private val bottomMargin: Float
) : RecyclerView.LayoutManager() {

    /**
     * Because every attached view is scrapped first and re-fetched, each pass starts empty and a
     * resize or data change simply redraws the whole grid.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)  // 현재 화면에 표시중인 아이템을 모두 scrap 시킨다.
        // The rect index is used as the adapter position, so the array order (top row left to
        // right, then bottom row) decides which item lands in which tile.
        for ((index, itemRect) in computeItemRects().withIndex()) {
            val view = recycler.getViewForPosition(index)   // recycler 또는 scrapped view 에서 캐시되어있는 view 를 가져온다.

            addView(view)  // view 를 RecyclerView 에 추가한다.

            // For a rect (0, 636, 1080, 1243) this gives a 1080x607 tile.
            var itemWidth = itemRect.right - itemRect.left
            var itemHeight = itemRect.bottom - itemRect.top
            // Writing the rect's pixel size into the layout params gives the child a fixed
            // dimension, so its measure spec becomes that exact size instead of the
            // MATCH_PARENT/WRAP_CONTENT defaults.
            view.layoutParams?.let {
                it.width = itemWidth
                it.height = itemHeight
                view.layoutParams = it
            }
            // RecyclerView.getChildMeasureSpec() 를 이용하여 view 에 대한 measure spec 을 계산하고 view 에 대한 measure() 호출
            measureChild(view, itemWidth, itemHeight)
            // view 를 계산한 위치에 배치한다.
            layoutDecorated(view, itemRect.left, itemRect.top, itemRect.right, itemRect.bottom)
        }
    }

    /**
     * These defaults are replaced by exact pixel sizes in onLayoutChildren before each child is
     * measured.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * 레이아웃의 아이템 위치 계산
     */
    private fun computeItemRects(): Array<Rect> {
        // Centers come from the full manager size, not the margin-reduced area, so margins shrink
        // the tiles but never shift them off center.
        val centerY:Int = height / 2
        val centerX:Int = width / 2
        // Float margins are subtracted, then truncated; e.g. width 1080 with margins 20 and 20
        // gives 1040.
        val contentWidth = (width - leftMargin - rightMargin).toInt()
        val contentHeight = (height - topMargin - bottomMargin).toInt()
        return when (itemCount) {
            // A single item ignores margins and spacing: full width, height width*9/16, e.g. 1080
            // wide gives 9720/16 = 607 high, centered vertically with startX 0.
            1 -> {
                val itemWidth = width
                val itemHeight = width * 9 / 16
                val startX = centerX - (itemWidth / 2)
                val startY = centerY - (itemHeight / 2)
                val view1Rect = Rect(
                    startX,
                    startY,
                    startX + itemWidth,
                    startY + itemHeight
                )
                arrayOf(view1Rect)
            }
            // Two tiles side by side: with contentWidth 1040 and space 16, width is 520-8 = 512
            // and height 288; the first starts at 540-8-512 = 20, the second at 20+512+16 = 548.
            2 -> {
                val itemWidth = (contentWidth / 2 - (itemSpaceSize / 2f)).toInt()
                val itemHeight = (itemWidth * 9 / 16)

                val startX = (centerX - (itemSpaceSize / 2f) - itemWidth).toInt()
                val startY = centerY - itemHeight / 2
                val view1Rect = Rect(startX, startY, startX + itemWidth, startY + itemHeight)

                val view2Rect = Rect(
                    (view1Rect.right + itemSpaceSize).toInt(), startY,
                    (view1Rect.right + itemSpaceSize).toInt() + itemWidth,
                    view1Rect.bottom
                )
                arrayOf(view1Rect, view2Rect)
            }
            // Three tiles: two on top, one centered below. Size is first derived from height, e.g.
            // contentHeight 1800 and space 16 give 900-16 = 884 high and 884*16/9 = 1571 wide.
            3 -> {
                val itemHeight = (contentHeight / 2 - itemSpaceSize).toInt()
                var itemWidth = itemHeight * 16 / 9
                // When two height-derived tiles plus the gap exceed contentWidth (2*1571+16 > 1040
                // above), size is instead derived from width as in the two-item case, so the tiles
                // stay on screen.
                if (((itemWidth * 2) + itemSpaceSize).toInt() > contentWidth) {
                    // 화면에 아이템이 들어가려면 그리기에 쉬운 16:9 비율로 하기 위해 가로 길이와 2배한 값이 contentWidth 보다 큰 경우
                    // 아이템 한개의 가로 길이 기준을 contentWidth 로 재 계산한다.
                    val modifiedWidthSize = (contentWidth / 2 - (itemSpaceSize/ 2f)).toInt()
                    // These width-based values replace the outer itemHeight and itemWidth for the
                    // rest of this branch.
                    val itemHeight = modifiedWidthSize * 9 / 16
                    val itemWidth = modifiedWidthSize

                    val startX = (centerX - (itemSpaceSize/ 2f) - itemWidth).toInt()
                    // The top row ends half a space above centerY and the bottom row starts half a
                    // space below it, so the row gap equals itemSpaceSize.
                    val startY = (centerY.toFloat() - (itemSpaceSize/ 2f) - itemHeight).toInt()
                    val view1Rect = Rect(startX, startY, startX + itemWidth, startY + itemHeight)
                    val view2Rect = Rect(
                        (view1Rect.right + itemSpaceSize).toInt(), startY,
                        (view1Rect.right + itemSpaceSize).toInt() + itemWidth,
                        view1Rect.bottom
                    )
                    // The third tile is centered horizontally on centerX, under the gap between
                    // the first two.
                    val view3Rect = Rect(
                        centerX - itemWidth / 2, (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt(),
                        centerX - itemWidth / 2 + itemWidth, (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt() + itemHeight
                    )
                    arrayOf(view1Rect, view2Rect, view3Rect)
                }else{
                    // Height-based sizes already fit the width here, so the same three-tile
                    // pattern uses them unchanged.
                    val startX = (centerX - (itemSpaceSize/ 2f) - itemWidth).toInt()
                    val startY = (centerY.toFloat() - (itemSpaceSize/ 2f) - itemHeight).toInt()
                    val view1Rect = Rect(startX, startY, startX + itemWidth, startY + itemHeight)
                    val view2Rect = Rect(
                        (view1Rect.right + itemSpaceSize).toInt(), startY,
                        (view1Rect.right + itemSpaceSize).toInt() + itemWidth,
                        view1Rect.bottom
                    )
                    val view3Rect = Rect(
                        centerX - itemWidth / 2, (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt(),
                        centerX - itemWidth / 2 + itemWidth, (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt() + itemHeight
                    )
                    arrayOf(view1Rect, view2Rect, view3Rect)
                }
            }
            // Four tiles form a 2x2 grid with the same height-first sizing and width fallback as
            // the three-tile case.
            4 -> {
                val itemHeight = (contentHeight / 2 - itemSpaceSize).toInt()
                var itemWidth = itemHeight * 16 / 9
                if (((itemWidth * 2) + itemSpaceSize).toInt() > contentWidth) {
                    // 화면에 아이템이 들어가려면 그리기에 쉬운 16:9 비율로 하기 위해 가로 길이와 2배한 값이 contentWidth 보다 큰 경우
                    // 아이템 한개의 가로 길이 기준을 contentWidth 로 재 계산한다.
                    val modifiedWidthSize = (contentWidth / 2 - (itemSpaceSize/ 2f)).toInt()
                    val itemHeight = modifiedWidthSize * 9 / 16
                    val itemWidth = modifiedWidthSize

                    val startX = (centerX - (itemSpaceSize/ 2f) - itemWidth).toInt()
                    val startY = (centerY.toFloat() - (itemSpaceSize/ 2f) - itemHeight).toInt()
                    val view1Rect = Rect(startX, startY, startX + itemWidth, startY + itemHeight)
                    val view2Rect = Rect(
                        (view1Rect.right + itemSpaceSize).toInt(), startY,
                        (view1Rect.right + itemSpaceSize).toInt() + itemWidth,
                        view1Rect.bottom
                    )
                    // The third tile reuses startX, so it sits directly under the first; the
                    // fourth follows one space to its right, under the second.
                    val view3Rect = Rect(
                        startX, (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt(),
                        startX + itemWidth, (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt() + itemHeight
                    )
                    val view4Rect = Rect(
                        (view3Rect.right + itemSpaceSize).toInt(), view3Rect.top,
                        (view3Rect.right + itemSpaceSize).toInt() + itemWidth,
                        view3Rect.bottom
                    )
                    arrayOf(view1Rect, view2Rect, view3Rect, view4Rect)
                }else{
                    // Height-based sizes fit here; the 2x2 grid is built from them as is.
                    val startX = (centerX - (itemSpaceSize/ 2f) - itemWidth).toInt()
                    val startY = (centerY.toFloat() - (itemSpaceSize/ 2f) - itemHeight).toInt()
                    val view1Rect = Rect(startX, startY, startX + itemWidth, startY + itemHeight)
                    val view2Rect = Rect(
                        (view1Rect.right + itemSpaceSize).toInt(), startY,
                        (view1Rect.right + itemSpaceSize).toInt() + itemWidth,
                        view1Rect.bottom
                    )
                    val view3Rect = Rect(
                        startX, (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt(),
                        startX + itemWidth, (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt() + itemHeight
                    )
                    val view4Rect = Rect(
                        (view3Rect.right + itemSpaceSize).toInt(), view3Rect.top,
                        (view3Rect.right + itemSpaceSize).toInt() + itemWidth,
                        view3Rect.bottom
                    )
                    arrayOf(view1Rect, view2Rect, view3Rect, view4Rect)
                }
            }
            else -> {
                // Any other count falls here and yields five tiles, three over two; e.g.
                // (1040-32)/3 = 336 wide and 189 high.
                val itemWidth = ((contentWidth - (itemSpaceSize * 2f)) / 3).toInt()
                val itemHeight = itemWidth * 9 / 16

                // Offsets by half a tile plus one space and a whole tile so the middle tile is
                // centered: 540-168-16-336 = 20.
                val startX = (centerX - itemWidth / 2 - itemSpaceSize - itemWidth).toInt()
                val startY = (centerY.toFloat() - (itemSpaceSize/ 2f) - itemHeight).toInt()
                val view1Rect = Rect(startX, startY, startX + itemWidth, startY + itemHeight)

                val view2Rect = Rect(
                    (view1Rect.right + itemSpaceSize).toInt(), startY,
                    (view1Rect.right + itemSpaceSize).toInt() + itemWidth,
                    view1Rect.bottom
                )

                val view3Rect = Rect(
                    (view2Rect.right + itemSpaceSize).toInt(), startY,
                    (view2Rect.right + itemSpaceSize).toInt() + itemWidth,
                    view1Rect.bottom
                )

                // The bottom pair is centered like the two-item row: the left tile ends half a
                // space left of centerX.
                val view4Rect = Rect(
                    (centerX.toFloat() - (itemSpaceSize/ 2f) - itemWidth).toInt(),
                    (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt(),
                    (centerX.toFloat() - (itemSpaceSize/ 2f) - itemWidth).toInt() + itemWidth,
                    (centerY.toFloat() + (itemSpaceSize/ 2f)).toInt() + itemHeight
                )

                val view5Rect = Rect(
                    (view4Rect.right + itemSpaceSize).toInt(), view4Rect.top,
                    (view4Rect.right + itemSpaceSize).toInt() + itemWidth,
                    view4Rect.bottom
                )
                arrayOf(view1Rect, view2Rect, view3Rect, view4Rect, view5Rect)
            }
        }
    }
}
