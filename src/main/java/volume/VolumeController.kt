package volume

import android.media.AudioManager
import android.os.Build
import com.fensatra.gartevex.ui.common.exocontroller.ExoControllerView

class VolumeController(
  exoControllerView: ExoControllerView
) {

  private var savedVolume = 0

  fun getStreamVolume(audioManager: AudioManager): Int {
    return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
  }

  /**
   * Below Android P the stream minimum cannot be queried, so zero is assumed.
   */
  fun getMinVolume(audioManager: AudioManager): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
    } else {
      return 0
    }
  }

  fun toggleMute(audioManager: AudioManager) {
    // Any volume at the minimum counts as muted, whatever set it.
    if (getStreamVolume(audioManager) == getMinVolume(audioManager)) {
      // Set the saved volume if the current volume is minimum volume
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
    } else {
      // Otherwise, save the current volume and set it to the minimum volume
      savedVolume = getStreamVolume(audioManager)
      // No show-UI flag is passed, so the system volume panel stays hidden.
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, getMinVolume(audioManager), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
    }
  }
}
