/*
 * Holds the screen, content, resize and max rectangles, each in pixels with a dp copy derived from
 * it. Each setter takes an origin and a size in pixels, stores right as left + width and bottom as
 * top + height, and then converts all four edges to dp. The dp rect is rewritten on every set, so
 * it always follows the last pixel values.
 */
package mraid

import android.content.Context
import android.graphics.Rect
import app.nas.common.DeviceInfo

internal class ScreenMetrics(context: Context) {
    /**
     * Only the application context is kept, so the context passed in is not stored.
     */
    private val appContext = context.applicationContext

    val screenRectDp = Rect()
    val screenRectPx = Rect()
    val contentRectDp = Rect()
    val contentRectPx = Rect()
    val resizeRectDp = Rect()
    val resizeRectPx = Rect()
    val maxRectDp = Rect()
    val maxRectPx = Rect()

    fun setScreenSize(width: Int, height: Int) {
        screenRectPx.set(0, 0, width, height)
        screenRectPx.convertToDp(screenRectDp)
    }

    fun setMaxRect(left: Int, top: Int, width: Int, height: Int) {
        // For example, left 10 and width 100 give right 110.
        maxRectPx.set(left, top, left + width, top + height)
        maxRectPx.convertToDp(maxRectDp)
    }

    /**
     * Each edge is converted on its own, so the dp width is the converted right minus the
     * converted left. This may differ from converting the pixel width directly.
     */
    fun Rect.convertToDp(outDpRect: Rect) {
        outDpRect.set(
            DeviceInfo.pixelsToDp(appContext, left),
            DeviceInfo.pixelsToDp(appContext, top),
            DeviceInfo.pixelsToDp(appContext, right),
            DeviceInfo.pixelsToDp(appContext, bottom)
        )
    }

    fun setResizeRect(left: Int, top: Int, width: Int, height: Int) {
        resizeRectPx.set(left, top, left + width, top + height)
        resizeRectPx.convertToDp(resizeRectDp)
    }

    fun setContentRect(left: Int, top: Int, width: Int, height: Int) {
        contentRectPx.set(left, top, left + width, top + height)
        contentRectPx.convertToDp(contentRectDp)
    }
}
