/*
 * Adds to SlotNativeTemplateView a public way to set aspectRatioCase from an untyped
 * AspectRatioCase, and passes the three usual Android view constructors through to the base class.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.content.Context
import android.util.AttributeSet
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView.AspectRatioCase

abstract class AspectRatioSlotView<TAspectRatioCase : AspectRatioCase> : SlotNativeTemplateView<TAspectRatioCase> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    @Suppress("UNCHECKED_CAST")
    fun updateAspectRatioCase(aspectRatioCase: AspectRatioCase?) {
        // Null keeps the current case. The cast is unchecked under erasure, so no runtime type
        // test happens at this assignment.
        if (aspectRatioCase != null) {
            this.aspectRatioCase = aspectRatioCase as TAspectRatioCase
        }
    }
}
