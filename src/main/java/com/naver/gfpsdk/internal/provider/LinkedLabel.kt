package com.naver.gfpsdk.internal.provider

import com.naver.gfpsdk.internal.NativeData.Link

/**
 * [Link] 객체를 가지고 있는 [Label]
 */
interface LinkedLabel : Keyed {
    /**
     * 클릭 액션을 가지는 Link 객체를 가질 수 있다.
     */
    val link: Link?
}
