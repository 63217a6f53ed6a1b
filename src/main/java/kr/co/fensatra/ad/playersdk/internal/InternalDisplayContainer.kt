/*
 * Pairs the host view group for ad display with the VideoAdPlayer that plays the ads.
 */
package kr.co.fensatra.ad.playersdk.internal

import android.view.ViewGroup

import kr.co.fensatra.ad.playersdk.addata.AdDisplayContainer
import kr.co.fensatra.ad.playersdk.addata.VideoAdPlayer

internal class InternalDisplayContainer(
    val container: ViewGroup,
    override val player:VideoAdPlayer
) : AdDisplayContainer
