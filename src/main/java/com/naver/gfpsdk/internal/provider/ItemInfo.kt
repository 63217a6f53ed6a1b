package com.naver.gfpsdk.internal.provider

/**
 * A template type: the visual key the ad response names it by, and the layout it inflates.
 */
interface ItemInfo {
    val visualKey: String

    val layoutId: Int
}
