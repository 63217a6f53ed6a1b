/*
 * Records the last reported video id, playback second, playing state and HTML5 player error from
 * the YouTube player. onStart and onStop set whether the host counts as started. loadPendingVideo
 * acts only when an HTML5 error is pending: it loads or cues the same video at the recorded
 * second, then clears the error.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Tracks Current Video Playback
 */
class VideoPlaybackTracker : AbstractYouTubePlayerListener() {

  private var currentSecond: Float = 0f
  private var videoId: String? = null

  private var playing: Boolean = false
  private var started: Boolean = false

  private var pendingError: PlayerError? = null

  override fun onStateChange(
      youTubePlayer: YouTubePlayer,
      state: PlayerState
  ) {
    // Buffering, cued and other states leave playing unchanged, so the flag follows the last play,
    // pause or end.
    when( state ) {
      PlayerState.PLAYING -> playing = true
      PlayerState.PAUSED, PlayerState.ENDED -> playing = false
      else -> {}
    }
  }

  override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    this.videoId = videoId
  }

  override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
    // Errors other than HTML_5_PLAYER are not recorded.
    if( error == PlayerError.HTML_5_PLAYER ) {
      pendingError = error
    }
  }

  override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
    currentSecond = second
  }

  fun onStart() {
    started = true
  }

  fun onStop() {
    started = false
  }

  fun loadPendingVideo(youTubePlayer: YouTubePlayer) {
    // With no video id recorded, the method returns before pendingError is cleared.
    videoId ?: return

    if( playing && pendingError == PlayerError.HTML_5_PLAYER ) {
      // For example, a video that was playing at 42.5 s is loaded at 42.5 when started is true and
      // only cued there when it is false.
      youTubePlayer.loadOrCueVideo(started, videoId!!, currentSecond)
    } else if( !playing && pendingError == PlayerError.HTML_5_PLAYER ) {
      youTubePlayer.cueVideo(videoId!!, currentSecond)
    }

    pendingError = null
  }
}
