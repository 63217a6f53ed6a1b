package com.naver.gfpsdk.internal.provider

import mediation.MediaData

/**
 * The media data a native ad hands its API (AdBuilder.createRequest): the renderer's options,
 * layout type and theme at the time of the call.
 */
data class RenderRequestImpl<TOptions, TLayoutType, TTheme>(
    val options: TOptions,
    val layoutType: TLayoutType,
    val theme: TTheme,
) : MediaData
