/*
 * Wraps a view's draw and dispatchDraw calls so that each one runs with the canvas clipped to a
 * stored path. The canvas state is restored afterwards, and the path is replaced through
 * setClipPath.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Path
import android.view.View

class ClipPathDrawer(
    view: View,
    private val superDrawDispatcher: SuperDrawDispatcher,
    private val superDispatchDrawDispatcher: SuperDispatchDrawDispatcher
) : ViewDelegate(view) {

    private val clipPath = Path()

    private fun clipAndDraw(canvas: Canvas, drawFunc: (Canvas) -> Unit) {
        // The save count taken here is passed to restoreToCount, which drops the clip along with
        // any extra saves that drawFunc leaves on the stack.
        val saved = canvas.save()
        canvas.clipPath(clipPath)
        drawFunc.invoke(canvas)
        canvas.restoreToCount(saved)
    }

    fun dispatchDraw(canvas: Canvas) {
        clipAndDraw(canvas) { superDispatchDrawDispatcher.dispatchDraw(canvas) }
    }

    fun draw(canvas: Canvas) {
        clipAndDraw(canvas) { superDrawDispatcher.draw(canvas) }
    }

    fun setClipPath(path: Path) {
        // The outline is copied into the owned Path, so later edits to the caller's path do not
        // change the clip.
        clipPath.set(path)
    }
}
