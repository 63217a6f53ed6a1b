/*
 * Defines the ad player contract. Control calls name the media item they act on, progress comes
 * through AdProgressProvider, and registered listeners receive a callback for each item.
 */
package ads.companion

import ad.vast.resolve.ResolvedAdMediaInfo
import com.naver.ads.video.vast.ResolvedAdPodInfo
import video.ads.render.CompanionException

interface VideoAdPlayer2 : AdProgressProvider {
    fun isPlaying(): Boolean
    fun isPaused(): Boolean
    fun setMuted(mute: Boolean)
    /**
     * Takes the media item together with the resolved pod info it belongs to.
     */
    fun loadAdPod(adMediaInfo: ResolvedAdMediaInfo, adPodInfo: ResolvedAdPodInfo)
    fun play(adMediaInfo: ResolvedAdMediaInfo)
    fun pause(adMediaInfo: ResolvedAdMediaInfo)
    fun resume(adMediaInfo: ResolvedAdMediaInfo)
    fun seekTo(adMediaInfo: ResolvedAdMediaInfo, positionMillis: Long)
    fun addEventListener(listener: PlayerEventListener)
    fun removeEventListener(listener: PlayerEventListener)
    fun release()
    
    /**
     * Each callback names the media item it concerns, so one listener can follow several items.
     * onError delivers the failure as a CompanionException.
     */
    interface PlayerEventListener {
        fun onPrepared(adMediaInfo: ResolvedAdMediaInfo)
        fun onPlay(adMediaInfo: ResolvedAdMediaInfo)
        fun onPause(adMediaInfo: ResolvedAdMediaInfo)
        fun onResume(adMediaInfo: ResolvedAdMediaInfo)
        fun onMuteChanged(adMediaInfo: ResolvedAdMediaInfo, muted: Boolean)
        fun onEnded(adMediaInfo: ResolvedAdMediaInfo)
        fun onBuffering(adMediaInfo: ResolvedAdMediaInfo)
        fun onError(adMediaInfo: ResolvedAdMediaInfo, error: CompanionException)
    }
}
