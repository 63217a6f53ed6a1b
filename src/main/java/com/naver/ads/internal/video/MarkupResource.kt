/*
 * Common shape of parsed ad markup: tracking data, error URL templates and extensions.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.Extension
import video.ads.render.AdError3

internal interface MarkupResource {
    val trackingData: AdError3
    val errorUrlTemplates: List<String>
    val extensions: List<Extension>
}
