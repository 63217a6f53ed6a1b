package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.MediaFile
import video.ads.render.RenderingOptionsSource

/** Orders a linear ad's progressive media files, the preferred one first. */
internal object MediaFileOrdering {
    /**
     * Without a bitrate limit (a value of 0 or less) the highest bitrate comes first. With one,
     * the files within it come first, highest first, then the others, lowest first.
     */
    fun bitrateComparator(options: RenderingOptionsSource): Comparator<MediaFile> {
        val max = options.maxBitrateKbps
        return if (max <= 0) {
            compareByDescending { it.bitrate }
        } else {
            compareBy<MediaFile> { it.bitrate > max }
                .thenBy { if (it.bitrate > max) it.bitrate else -it.bitrate }
        }
    }
}
