package com.naver.gfpsdk.internal.provider

/**
 * The names the full-screen and media code give to the rendering types: each is the same type as
 * RenderingOptions or AdRenderer, so any renderer and its options can be handed on under either.
 */
typealias AdRenderingOptions = RenderingOptions

typealias BaseRenderingOptions = RenderingOptions

typealias BaseAdRenderer<TRenderingOptions> = AdRenderer<TRenderingOptions>
