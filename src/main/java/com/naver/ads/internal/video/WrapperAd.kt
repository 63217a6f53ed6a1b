package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.Extension
import video.ads.render.AdError3

/** An ad dropped while its wrappers were resolved: why, and where to report it. */
internal interface WrapperAd {
    val source: AdError3
    val errorUrlTemplates: List<String>
    val extensions: List<Extension>
}
