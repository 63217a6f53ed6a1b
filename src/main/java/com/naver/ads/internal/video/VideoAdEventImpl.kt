/*
 * An immutable ad event that pairs an event type with an optional selected ad and a map of extra
 * string data.
 */
package com.naver.ads.internal.video

import video.ads.render.AdEvent
import video.ads.render.AdEventType
import com.naver.ads.video.vast.SelectedAd

internal data class VideoAdEventImpl internal constructor(
    override val ad: SelectedAd?,
    override val type: AdEventType,
    val adData: Map<String, String?>
) : AdEvent
