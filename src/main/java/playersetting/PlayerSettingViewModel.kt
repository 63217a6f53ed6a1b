package playersetting

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.device.util.PreferenceUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The auto-play setting of the player setting screen. The toggle writes into autoPlay through data
 * binding; each value is saved at once, and the video player reads it with isAutoPlayOn.
 */
class PlayerSettingViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {

    private val autoPlay = MutableStateFlow(isAutoPlayOn(application))

    init {
        viewModelScope.launch {
            autoPlay.collect {
                PreferenceUtils.putFlag(application, KEY_AUTO_PLAY_OFF, !it)
            }
        }
    }

    fun getAutoPlay(): MutableStateFlow<Boolean> = autoPlay

    companion object {
        /** Stored as "off" so that a missing key (false) means auto-play is on. */
        const val KEY_AUTO_PLAY_OFF = "player_setting_auto_play_off"

        fun isAutoPlayOn(context: Context): Boolean = !PreferenceUtils.getFlag(context, KEY_AUTO_PLAY_OFF)
    }
}
