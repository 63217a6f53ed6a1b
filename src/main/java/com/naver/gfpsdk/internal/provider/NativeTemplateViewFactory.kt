/*
 * Builds slot-based native ad template views and the GridLayout parameters that place each slot in
 * a grid. createTemplateView inflates the layout given by the resolved template and passes the
 * binding and rendering work to its assets container. createSlotLayoutParams maps a slot index to
 * its span group and to an offset inside that group, and the grid's span orientation decides which
 * axis is which. createSlotLayoutParamsWithMargins starts from those params and adds margins,
 * taken in dp from the slots type's rendering options, converted to pixels.
 */
package com.naver.gfpsdk.internal.provider

import ad.core.Orientation
import ad.mediation.NativeAdOptions
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.GridLayout
import app.nas.common.ClickHandler
import app.nas.common.DeviceInfo
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView
import com.fensatra.gartevex.R.id as ResId

class NativeTemplateViewFactory {
    companion object {

        @JvmStatic
        fun createTemplateView(
            context: Context,
            nativeAdOptions: NativeAdOptions,
            callback: AdRenderer.AdRendererCallback,
            resolvedAdForTemplate: ResolvedAdForTemplate,
            clickHandler: ClickHandler,
            indexInSlots: Int
        ): GfpNativeAdView {
            // slotNativeTemplate must be non-null here or !! throws, and the inflated root must be
            // a GfpNativeAdView or the cast fails.
            val gfpNativeAdView = View.inflate(
                context,
                resolvedAdForTemplate.slotNativeTemplate!!.layoutId,
                null
            ) as GfpNativeAdView
            // assets_container must exist and be a SlotNativeTemplateView or the cast fails; it
            // receives the root view, options, callback, resolved ad, click handler and slot
            // index.
            val assetsContainer = gfpNativeAdView.findViewById<View>(ResId.assets_container) as SlotNativeTemplateView<*>
            assetsContainer.bindAndRenderingView(
                gfpNativeAdView,
                nativeAdOptions,
                callback,
                resolvedAdForTemplate,
                clickHandler,
                indexInSlots
            )
            return gfpNativeAdView
        }

        fun createSlotLayoutParams(
            indexInSlots: Int,
            slotGrid: SlotGrid
        ): GridLayout.LayoutParams {
            val slotGroup = slotGrid.getSpanGroup(indexInSlots)
            val localGroupSpec = GridLayout.spec(slotGroup, 1)
            // Adds the span sizes from the group's first item through this one, then takes away
            // this item's own size, which leaves the span taken by the items before it. For
            // example, a group starting at item 3 with spans 1, 2, 1 gives index 5 an offset of
            // (1+2+1)-1 = 3.
            val offset = (slotGrid.findFirstItemOfSpanGroup(slotGroup)..indexInSlots).sumOf {
                slotGrid.getItemSpanSize(it)
            } - slotGrid.getItemSpanSize(indexInSlots)
            val localSlotSpec = GridLayout.spec(offset, slotGrid.getItemSpanSize(indexInSlots))
            // GridLayout.LayoutParams takes (rowSpec, columnSpec). With HORIZONTAL, each span
            // group is a column and its slots run down the rows. Otherwise each group is a row and
            // its slots run across the columns.
            val layoutParams = if (slotGrid.spanConfig == Orientation.HORIZONTAL) {
                GridLayout.LayoutParams(localSlotSpec, localGroupSpec)
            } else {
                GridLayout.LayoutParams(localGroupSpec, localSlotSpec)
            }
            return layoutParams
        }

        fun createSlotLayoutParamsWithMargins(
            context: Context,
            indexInSlots: Int,
            richMediaPaddingInDp: Rect,
            slotGrid: SlotGrid
        ): GridLayout.LayoutParams {
            val layoutParams = createSlotLayoutParams(indexInSlots, slotGrid)
            // margin
            val slotItemDecoration = slotGrid.slotsType.renderingOptions
            val slotGroup = slotGrid.getSpanGroup(indexInSlots)
            val isFirstInGroup = slotGrid.findFirstItemOfSpanGroup(slotGroup) == indexInSlots
            val isLastInGroup = slotGrid.findLastItemOfSpanGroup(slotGroup) == indexInSlots
            var marginLeft = 0f
            var marginTop = 0f
            var marginBottom = 0f
            var marginRight = 0f

            // A full-span group gets rich media padding only on its outer edges along the slot
            // axis. The first item gets the leading edge and the last item gets the trailing edge.
            if (slotItemDecoration.isFullSpan(slotGroup)) {
                when (slotGrid.spanConfig) {
                    Orientation.HORIZONTAL -> {
                        if (isFirstInGroup) {
                            marginTop = richMediaPaddingInDp.top.toFloat()
                        }
                        if (isLastInGroup) {
                            marginBottom = richMediaPaddingInDp.bottom.toFloat()
                        }
                    }
                    Orientation.VERTICAL -> {
                        if (isFirstInGroup) {
                            marginLeft = richMediaPaddingInDp.left.toFloat()
                        }
                        if (isLastInGroup) {
                            marginRight = richMediaPaddingInDp.right.toFloat()
                        }
                    }
                    else -> {}
                }
            }

            // Item spacing goes only on the leading side: left or top for every group after group
            // 0, and the other leading side for every item after the first in its group. For
            // example, the second item of group 1 in HORIZONTAL gets left =
            // horizontalItemSpaceInDp and top = verticalItemSpaceInDp.
            when (slotGrid.spanConfig) {
                Orientation.HORIZONTAL -> {
                    // row margin
                    if (slotGroup != 0) {
                        marginLeft = slotItemDecoration.horizontalItemSpaceInDp
                    }
                    // column margin
                    if (!isFirstInGroup) {
                        marginTop = slotItemDecoration.verticalItemSpaceInDp
                    }
                }
                Orientation.VERTICAL -> {
                    // column margin
                    if (slotGroup != 0) {
                        marginTop = slotItemDecoration.verticalItemSpaceInDp
                    }
                    // row margin
                    if (!isFirstInGroup) {
                        marginLeft = slotItemDecoration.horizontalItemSpaceInDp
                    }
                }
                else -> {}
            }

            // Right and bottom margins can only come from full-span padding; all four are
            // converted from dp to pixels here.
            layoutParams.setMargins(
                DeviceInfo.dpToPixels(context, marginLeft),
                DeviceInfo.dpToPixels(context, marginTop),
                DeviceInfo.dpToPixels(context, marginRight),
                DeviceInfo.dpToPixels(context, marginBottom)
            )
            return layoutParams
        }
    }
}
