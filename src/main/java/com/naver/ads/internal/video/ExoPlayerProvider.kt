/*
 * Registers, through AutoService, a PlayerFactory named ExoPlayer that builds a new ExoVideoPlayer
 * for each context and shares the ExoCacheManager object as its cache.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.google.auto.service.AutoService
import ads.player.PlayerFactory
import ads.companion.VideoCache
import ads.companion.VideoPlayer

@AutoService(PlayerFactory::class)
internal class ExoPlayerProvider : PlayerFactory {

    override val name: String = "ExoPlayer"

    override var priority: Int = 0

    override val cacheManager: VideoCache = ExoCacheManager

    override fun create(context: Context): VideoPlayer {
        return ExoVideoPlayer(context)
    }
}
