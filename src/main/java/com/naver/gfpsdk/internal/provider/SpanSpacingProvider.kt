/*
 * Declares float spacing lookups for items and groups, each with a plain form and one keyed by
 * span size or group index, plus matching offsets.
 */
package com.naver.gfpsdk.internal.provider

interface SpanSpacingProvider {

    fun getItemSpacing(): Float

    fun getItemSpacing(spanSize: Int): Float

    fun getGroupSpacing(): Float

    fun getGroupSpacing(spanGroupIndex: Int): Float

    fun getItemOffset(spanSize: Int): Float

    fun getGroupOffset(spanGroupIndex: Int): Float
}
