package com.naver.gfpsdk.internal.provider

import com.naver.gfpsdk.GfpError

/** Told when a rendered ad fails. */
fun interface AdErrorListener {
    fun onAdError(error: GfpError)
}
