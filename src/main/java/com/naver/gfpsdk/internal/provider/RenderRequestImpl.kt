package com.naver.gfpsdk.internal.provider

import ad.core.ResourceTypes
import ad.mediation.AdMediaType
import ad.mediation.ThemeSetting
import mediation.MediaData

/**
 * The media data a native ad hands its API (AdBuilder.createRequest): the renderer's media
 * controls (a video's, else null), the kind of media it shows and its theme at the time of the call.
 */
data class RenderRequestImpl(
    val options: ResourceTypes?,
    val layoutType: AdMediaType,
    val theme: ThemeSetting,
) : MediaData
