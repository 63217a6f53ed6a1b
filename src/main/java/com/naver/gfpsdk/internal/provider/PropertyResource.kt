package com.naver.gfpsdk.internal.provider

/** A plain key/value property of an ad (the properties assets). */
data class PropertyResource(
    override val key: String,
    val value: String,
) : Keyed
