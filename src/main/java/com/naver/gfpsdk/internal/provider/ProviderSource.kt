package com.naver.gfpsdk.internal.provider

import com.naver.gfpsdk.internal.provider.BaseRichMediaAd.RichMediaAdFactory
import com.naver.gfpsdk.internal.provider.BaseRichMediaAd.RichMediaSettings

/**
 * Provider 를 생성하기 위해 사용되는 자원들을 제공한다.
 */
interface ProviderSource {

    fun getSettings(): RichMediaSettings
    /**
     * Star projection lets callers take the factory without knowing the ad type it builds.
     */
    fun getFactory(): RichMediaAdFactory<*>
}
