package com.naver.gfpsdk.internal.provider

/**
 * Exposes a read-only key (the visual key) and an integer (the layout id).
 */
interface ItemInfo {
    val visualKey: String

    val layoutId: Int
}
