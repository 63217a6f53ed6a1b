/*
 * Bundles callbacks that adjust a background's margins, alpha and shadow radius with its colour,
 * alpha and bottom-aligned minimum height.
 */
package com.naver.gfpsdk.internal.provider

data class RichMediaRenderingOptions(
    val updateBackgroundMargins: (top: Int, start: Int, end: Int, bottom: Int, cornerRadius: Int?) -> Boolean,
    val updateBackgroundAlpha: (Float) -> Boolean,
    val updateBackgroundShadowRadius: (Float) -> Boolean,

    val ndaBackgroundColor: Int,
    val ndaBackgroundAlpha: Float,
    val minHeightInBottomAlign: Int,
)
