/*
 * Routes an ExoPlayer builder's media loading through the shared cache's data source factory when
 * one can be built; otherwise returns the builder unchanged.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

internal fun ExoPlayer.Builder.attachCache(context: Context): ExoPlayer.Builder {
    val dataSourceFactory = ExoCacheManager.createDataSourceFactory(context)
    dataSourceFactory?.let {
        setMediaSourceFactory(
            DefaultMediaSourceFactory(it)
        )
    }
    return this
}
