/*
 * Routes a host view's callbacks to two helpers. Measuring, aspect ratio and resize mode go to
 * AspectRatioDecorator. Draw, dispatchDraw, size changes, corner radii and border settings go to
 * RoundedCornerDrawer. Both helpers are built together with this object, each with the base-class
 * callbacks the host passed in.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View

internal class ViewDecorator(
    view: View,
    superOnMeasureDispatcher: ViewDelegate.OnMeasureListener,
    superDrawDispatcher: ViewDelegate.SuperDrawDispatcher,
    superDispatchDrawDispatcher: ViewDelegate.SuperDispatchDrawDispatcher,
) : ViewDelegate(view) {

    private val aspectHandler =
        AspectRatioDecorator(
            view,
            superOnMeasureDispatcher,
        )
    private val shapeDecorator =
        RoundedCornerDrawer(
            view,
            superDrawDispatcher,
            superDispatchDrawDispatcher,
        )

    fun dispatchDraw(canvas: Canvas) {
        // The view's dispatchDraw maps to drawContent, while its draw maps to drawOverlay below.
        this.shapeDecorator.drawContent(canvas)
    }

    fun draw(canvas: Canvas) {
        this.shapeDecorator.drawOverlay(canvas)
    }

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.aspectHandler.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        this.shapeDecorator.onSizeChanged(w, h, oldw, oldh)
    }

    fun setAspectRatio(aspectRatio: Float) {
        this.aspectHandler.setAspectRatio(aspectRatio)
    }

    fun setAspectRatioListener(aspectRatioListener: AspectRatioListener?) {
        this.aspectHandler.setAspectRatioListener(aspectRatioListener)
    }

    fun setBorderColor(borderColor: Int) {
        this.shapeDecorator.setBorderColor(borderColor)
    }

    fun setBorderWidth(borderWidth: Float) {
        this.shapeDecorator.setBorderWidth(borderWidth)
    }

    fun setCornerRadius(cornerRadius: Float) {
        this.shapeDecorator.setCornerRadius(cornerRadius)
    }

    fun setCornerRadii(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
    ) {
        // The four radii are passed on unchanged, in clockwise order from top left.
        this.shapeDecorator.setCornerRadii(
            topLeft,
            topRight,
            bottomRight,
            bottomLeft,
        )
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        this.aspectHandler.setResizeMode(resizeMode)
    }
}
