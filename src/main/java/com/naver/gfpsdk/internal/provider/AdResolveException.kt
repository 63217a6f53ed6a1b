/*
 * Exception that carries an error subtype and, optionally, the native ad resolve result that
 * failed. Constructors given a result but no subtype use GFP_FAILED_TO_RESOLVE. Constructors given
 * a subtype but no result set resolveResult to null, and the three-argument forms take both. Each
 * pair differs only in passing a message or a cause to Exception.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.gfpsdk.provider.NativeAdResolveResult

class AdResolveException : Exception {
    companion object {
        private const val GFP_FAILED_TO_RESOLVE = "GFP_FAILED_TO_RESOLVE"
    }

    val errorSubType: String
    val resolveResult: NativeAdResolveResult?

    constructor(resolveResult: NativeAdResolveResult?, message: String?) : super(message) {
        this.errorSubType = GFP_FAILED_TO_RESOLVE
        this.resolveResult = resolveResult
    }

    constructor(resolveResult: NativeAdResolveResult?, cause: Throwable?) : super(cause) {
        this.errorSubType = GFP_FAILED_TO_RESOLVE
        this.resolveResult = resolveResult
    }

    constructor(errorSubType: String, message: String?) : super(message) {
        this.errorSubType = errorSubType
        this.resolveResult = null
    }

    constructor(errorSubType: String, cause: Throwable?) : super(cause) {
        this.errorSubType = errorSubType
        this.resolveResult = null
    }

    constructor(errorSubType: String, resolveResult: NativeAdResolveResult?, message: String?) : super(message) {
        this.errorSubType = errorSubType
        this.resolveResult = resolveResult
    }

    constructor(errorSubType: String, resolveResult: NativeAdResolveResult?, cause: Throwable?) : super(cause) {
        this.errorSubType = errorSubType
        this.resolveResult = resolveResult
    }
}
