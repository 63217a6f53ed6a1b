package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import game.model.LiveGameInfo
import match.MatchSummary

/**
 * State of the multi view (several games at once): the match whose day's games it shows, the
 * title of the focused game, whether its controls are shown, whether the screen is locked, and
 * the last game without a broadcast that was already warned about (setPlayer).
 */
class MultiPlayViewModel {
    var matchData: MatchSummary? = null
    var setPlayer: LiveGameInfo? = null
    val selectedTitle = MutableLiveData("")
    val otherGameVisible = MutableLiveData(false)
    val lockState = MutableLiveData(false)
    private val loading = MutableLiveData(true)

    fun getTitle(): LiveData<String> = selectedTitle
    fun getVisible(): LiveData<Boolean> = otherGameVisible
    /** The multi view's root shows while this holds true. */
    fun getLoading(): LiveData<Boolean> = loading
}
