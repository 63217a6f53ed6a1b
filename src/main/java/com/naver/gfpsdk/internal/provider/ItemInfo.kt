package com.naver.gfpsdk.internal.provider

/**
 * Exposes a read-only name and an integer index.
 */
interface ItemInfo {
    val name: String

    val index: Int
}
