package com.naver.ads.internal.video

import android.content.Context
import com.google.auto.service.AutoService

/**
 * Registered with AutoService so a ServiceLoader lookup of PlayerFactory finds it without manual
 * wiring.
 */
@AutoService(VideoPlayers.PlayerFactory::class)
class DefaultPlayerProvider : VideoPlayers.PlayerFactory {
    override val name: String = "DefaultPlayer"
    override var cacheManager: VideoPlayback.VideoCache? = null
    override val priority: Int = Int.MAX_VALUE

    override fun create(context: Context): VideoPlayback.VideoPlayer {
        return NativeVideoPlayer(context)
    }
}
