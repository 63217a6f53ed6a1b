package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A view that contains the AdChoices logo.
 */
class GfpAdChoicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Returns null for both modes, so callers must handle a missing icon.
     */
    internal fun getIconResId(isDarkMode: Boolean): Int? {
        // TODO: Implement adchoices icons for native template view.
        return null
    }
}
