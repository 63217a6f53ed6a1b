/*
 * Maps each native ad resolve outcome to an integer value.
 */
package com.naver.gfpsdk.provider

public enum class NativeAdResolveResult(public val value: Int) {
    PREMIUM(1),
    PREMIUM_BUT_FAILED(2),
    NOT_PREMIUM(0);
}
