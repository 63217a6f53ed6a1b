package ads.companion

import ads.player.PlayerFactory

/**
 * Video cache settings.
 */
interface VideoCache {
    /**
     * The size of the cache in megabytes.
     */
    var cacheSizeMb: Int

    /** The name of the cache's directory. */
    var cacheDir: String

    /** Deletes what the cache holds. */
    fun deleteCache()

    /**
     * instance is read from PlayerFactory on every access rather than stored here. The default
     * cache size is 100 MB.
     */
    companion object {
        /**
         * Default cache size in megabytes (MB).
         */
        const val DEFAULT_CACHE_SIZE_MB = 100

        /**
         * Default directory name for video cache storage.
         */
        const val DEFAULT_CACHE_DIR: String = "videoCache"

        /**
         * The video cache instance, taken from the player factory.
         */
        @JvmStatic
        val instance: VideoCache?
            get() = PlayerFactory.getInstance().cacheManager
    }
}
