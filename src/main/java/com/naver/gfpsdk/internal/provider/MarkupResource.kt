/*
 * Holds ad markup with its base URL and response size, found by key.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.gfpsdk.internal.AdSize

data class MarkupResource(
    override val key: String,
    val markup: String,
    val baseUrl: String,
    val responseSize: AdSize,
) : Keyed
