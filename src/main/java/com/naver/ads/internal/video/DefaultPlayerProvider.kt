/*
 * Registers, through AutoService, a PlayerFactory named DefaultPlayer that builds a new
 * NativeVideoPlayer on each create call, leaves cacheManager unset and declares the largest
 * possible Int priority.
 */
package com.naver.ads.internal.video

import ads.companion.VideoCache
import ads.companion.VideoPlayer
import ads.player.PlayerFactory
import android.content.Context
import com.google.auto.service.AutoService

@AutoService(PlayerFactory::class)
class DefaultPlayerProvider : PlayerFactory {
    override val name: String = "DefaultPlayer"
    override var cacheManager: VideoCache? = null
    override val priority: Int = Int.MAX_VALUE

    override fun create(context: Context): VideoPlayer {
        return NativeVideoPlayer(context)
    }
}
