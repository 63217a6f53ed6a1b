package com.naver.gfpsdk.internal.provider

import android.view.View

/**
 * Rendering options of a native ad view: besides the click handler, the views that take clicks,
 * by asset key.
 */
interface RenderingOptions2 : RenderingOptions {
    val clickableViews: Map<String, View>
}
