/*
 * Maps a visual key string to a slot layout; `SHOPPING_LABEL` is the only entry. `fromVisualKey`
 * returns null for a null or unknown key, and `createViewHolder` inflates the entry's layout into
 * a new `NativeAdSlot`.
 */
package com.naver.gfpsdk.internal.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import ad.mediation.NativeAdOptions
import com.fensatra.gartevex.R.layout as ResLayout

enum class NativeVisualType(override val visualKey: String, override val layoutId: Int) : ItemInfo {
    SHOPPING_LABEL("NORMAL_IMAGE_SHOPPINGLABEL", ResLayout.gfp__ad__shopping_label_view_container);

    companion object NativeVisualTypeCompanion {
        @JvmStatic
        fun fromVisualKey(visualKey: String?): NativeVisualType? {
            return values().firstOrNull { it.visualKey == visualKey }
        }
    }

    fun createViewHolder(
        parent: ViewGroup,
        nativeAdOptions: NativeAdOptions,
        nativeNormalAd: ResolvedNativeAd
    ): NativeAdSlot {
        // The view is inflated with the parent's layout params but not attached, leaving the
        // caller to add it.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return NativeAdSlot(itemView, nativeAdOptions, nativeNormalAd)
    }
}
