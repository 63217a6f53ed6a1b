/*
 * Pairs a key and optional link with a resolved VAST document, so a video can serve as a
 * LinkedLabel.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.internal.NativeData

data class VideoResource(
    override val key: String,
    override val link: NativeData.Link?,
    val resolvedVast: ResolvedVast,
) : LinkedLabel
