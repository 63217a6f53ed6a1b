/*
 * Native ad assets paired with the slot template type that decides how the ad is laid out inside a
 * slot. createSlotView returns the aspect-ratio case for a given position in the slots, or null.
 */
package com.naver.gfpsdk.internal.provider

import android.view.ViewGroup
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotViewType

interface ResolvedAdForTemplate: NativeAdAssets {
    val slotNativeTemplate: SlotViewType

    fun createSlotView(viewGroup: ViewGroup, indexInSlots: Int): SlotNativeTemplateView.AspectRatioCase?

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
