package com.naver.ads.internal.video

import android.content.Context

internal fun VideoPlayer.Builder.attachCache(context: Context): VideoPlayer.Builder {
    // Without a cache, the builder is returned unchanged and keeps its default media source.
    val dataSourceFactory = ExoCacheManager.createDataSourceFactory(context)
    dataSourceFactory?.let {
        setMediaSourceFactory(
            MediaSourceFactory(it)
        )
    }
    return this
}
