/*
 * A focusable frame holding a video playback view and a text notice about auto-play time limits;
 * each call to updateAutoPlayNotice decides whether that notice shows.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import network.NetworkInfo
import java.text.MessageFormat
import network.NetworkType
import com.fensatra.gartevex.R

class OutStreamVideoView @JvmOverloads constructor(
    context: Context,
    useClickableControlView: Boolean = false,
) : FrameLayout(context) {

    internal val playbackView: OutStreamVideoAdPlayback
    internal val autoPlayNotice: TextView

    /**
     * The layout is chosen by useClickableControlView, and it must contain both ids because
     * requireViewById fails when a view is missing.
     */
    init {
        inflate(
            context,
            if (useClickableControlView) R.layout.gfp__ad__out_stream_video_view_for_clickable
            else R.layout.gfp__ad__out_stream_video_view,
            this,
        )
        setFocusable(true)

        playbackView = requireViewById(R.id.gfp__ad__video_ad_playback)
        autoPlayNotice = requireViewById(R.id.auto_play_notice)
    }

    /**
     * Hidden on Wi-Fi, when the limit is zero or less, when it is Int.MAX_VALUE, when it is not
     * above currentTimeMillis, or when not set to play. Otherwise the message gets whole seconds
     * from integer division: 15000 gives 15 and 1500 gives 1.
     */
    fun updateAutoPlayNotice(playbackRestrictionMillis: Int, currentTimeMillis: Long, playWhenReady: Boolean) {
        val networkType = NetworkInfo.getNetworkType()
        if (networkType == NetworkType.NETWORK_TYPE_WIFI
            || playbackRestrictionMillis <= 0
            || playbackRestrictionMillis == Int.MAX_VALUE
            || playbackRestrictionMillis <= currentTimeMillis
            || !playWhenReady
        ) {
            autoPlayNotice.visibility = GONE
            // Text is cleared as well, so a hidden notice keeps no old count.
            autoPlayNotice.text = ""
        } else {
            autoPlayNotice.visibility = VISIBLE
            val format = resources.getString(R.string.gfp__ad__out_stream_video_auto_play_with_time_restriction)
            val message = MessageFormat.format(format, playbackRestrictionMillis / 1000)
            autoPlayNotice.text = message
        }
    }
}
