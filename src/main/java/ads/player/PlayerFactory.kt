package ads.player

import ads.companion.VideoCache
import ads.companion.VideoPlayer
import android.content.Context
import com.naver.ads.internal.video.DefaultPlayerProvider
import java.util.ServiceLoader

/**
 * Makes the video players of the ad SDK. Providers register as services; the one with the lowest
 * priority value is used, and the platform player when none is registered.
 */
interface PlayerFactory {
    val name: String
    val priority: Int
    val cacheManager: VideoCache?

    fun create(context: Context): VideoPlayer

    companion object {
        private val factory: PlayerFactory by lazy {
            ServiceLoader.load(PlayerFactory::class.java, PlayerFactory::class.java.classLoader)
                .minByOrNull { it.priority } ?: DefaultPlayerProvider()
        }

        @JvmStatic
        fun getDefault(): PlayerFactory = factory

        @JvmStatic
        fun getInstance(): PlayerFactory = factory
    }
}
