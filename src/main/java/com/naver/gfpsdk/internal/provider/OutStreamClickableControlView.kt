/*
 * Out-stream video control view that reports each click as a call-to-action event, plus a factory
 * that builds it with the clickable out-stream control layout.
 */
package com.naver.gfpsdk.internal.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import ads.companion.BaseAdView2
import adview.AdOverlay
import ads.companion.PlayerEvent
import com.fensatra.gartevex.R.layout as ResLayout

@SuppressLint("ViewConstructor")
class OutStreamClickableControlView(
    context: Context,
    @LayoutRes layoutResId: Int,
) : BaseVideoControlView(context, layoutResId) {
    /**
     * Overrides the base click handling without calling it, so a tap only dispatches CtaClick.
     */
    override fun onClick(v: View) {
        dispatchEvent(PlayerEvent.CtaClick)
    }

    class OutStreamClickableControlViewFactory : AdOverlay.Factory {
        @LayoutRes val layoutResId: Int = ResLayout.gfp__ad__out_stream_video_control_view_for_clickable

        override fun create(context: Context): BaseAdView2 = OutStreamClickableControlView(context, layoutResId)
    }
}
