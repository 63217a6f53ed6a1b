/*
 * Holds one process-wide ExoPlayer SimpleCache, created lazily under a lock the first time a cache
 * or data source factory is requested. The cache size and directory are settings that can change
 * only until the cache exists; after that, the vetoable delegates reject new values.
 * createDataSourceFactory serves reads from cached files and sends misses upstream, writing what
 * it downloads back into the cache. If the base directory is missing or cache creation throws, the
 * factory is null and the builder extension leaves the player without caching.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import app.nas.common.Preconditions
import ads.diagnostics.Logger
import cache.CacheStore
import ads.companion.VideoCache
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates

object ExoCacheManager : VideoCache {

    const val TAG = "ExoCacheManager"
    const val BYTES_PER_MB = 1024L * 1024L

    @JvmField
    val cache = AtomicReference<SimpleCache>()

    /**
     * Once the cache exists, every write is rejected and the old value is kept; the log line
     * appears only when the new value differs.
     */
    override var cacheSizeMb: Int by Delegates.vetoable(100) { _, oldValue, newValue ->
        if (isInitialized && oldValue != newValue) {
            Logger.info(TAG, "you cannot change cacheSizeMb after initialized")
        }
        !isInitialized
    }

    /**
     * A relative name that resolveCacheDir places under CacheStore's base directory.
     */
    override var cacheDir: String by Delegates.vetoable("videoCache") { _, oldValue, newValue ->
        if (isInitialized && oldValue != newValue) {
            Logger.info(TAG, "you cannot change cacheDir after initialized")
        }
        !isInitialized
    }

    fun getCache(): SimpleCache? = cache.get()

    fun resolveCacheDir(): File? {
        val baseDir = CacheStore.getBaseDir()
        return baseDir?.resolve(cacheDir)
    }

    /**
     * Becomes true as soon as a cache is stored, which is what freezes cacheSizeMb and cacheDir.
     */
    val isInitialized
        get() = getCache() != null

    @Synchronized
    override fun deleteCache() {
        // Removes the directory's contents but not the directory, and the stored SimpleCache stays
        // set, so isInitialized remains true afterwards.
        resolveCacheDir()?.listFiles()?.forEach {
            it.deleteRecursively()
        }
    }

    fun getOrCreateCache(): SimpleCache? {
        // This check runs without the lock. createCache checks again under the lock, so only one
        // SimpleCache is ever set.
        if (!isInitialized) {
            createCache()
        }
        return getCache()
    }

    @Synchronized
    fun createCache() {
        if (!isInitialized) {
            try {
                // A null base directory makes !! throw; the catch below logs it and leaves the
                // cache unset, so callers get null.
                val cacheDir = resolveCacheDir()!!

                cacheDir.mkdirs()
                Preconditions.checkState(cacheDir.exists(), "Failed to create cacheDir=$cacheDir.")

                // BYTES_PER_MB is a Long, so the product is computed in Long; with the default 100
                // MB the limit is 100 * 1048576 = 104857600 bytes.
                val cacheEvictor = LeastRecentlyUsedCacheEvictor(cacheSizeMb * BYTES_PER_MB)
                val simpleCache = SimpleCache(cacheDir, cacheEvictor)
                setCache(simpleCache)
            } catch (t: Throwable) {
                Logger.warn(TAG, "fail to create cache", t)
            }
        }
    }

    fun setCache(value: SimpleCache) {
        cache.set(value)
    }

    fun createDataSourceFactory(context: Context): CacheDataSource.Factory? {
        val cache = getOrCreateCache()
        return cache?.let {
            val cacheDataSourceFactory = CacheDataSink.Factory()
                .setCache(cache)

            val upstreamDataSourceFactory = DefaultDataSource.Factory(
                context,
                DefaultHttpDataSource.Factory()
            )

            // Cache hits are read from files, misses fall through to the HTTP-backed upstream, and
            // fetched data is written into the cache through the sink factory.
            CacheDataSource.Factory().setCache(cache).setCacheWriteDataSinkFactory(cacheDataSourceFactory)
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
                .setFlags(2)
        }
    }
}
