package com.naver.gfpsdk.internal.provider

/**
 * A template type: the visual key the ad response names it by, and the layout it inflates.
 */
interface ItemInfo {
    fun getVisualKey(): String

    fun getLayoutId(): Int
}
