/*
 * Base class for helpers bound to a host View. Its single-method interfaces let the host hand its
 * superclass draw, dispatchDraw and measure steps to those helpers.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View

abstract class ViewDelegate(
    protected val view: View
) {

    fun interface OnMeasureListener {
        fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    }
    fun interface SuperDispatchDrawDispatcher {
        fun dispatchDraw(canvas: Canvas)
    }
    fun interface SuperDrawDispatcher {
        fun draw(canvas: Canvas)
    }
}
