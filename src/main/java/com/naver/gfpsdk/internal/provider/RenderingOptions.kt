package com.naver.gfpsdk.internal.provider

import app.nas.common.ClickHandler

/**
 * Every set of rendering options carries the click handler for the ad.
 */
interface RenderingOptions {
    val clickHandler: ClickHandler
}
