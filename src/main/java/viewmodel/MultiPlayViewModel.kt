package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import game.model.LiveGameInfo
import match.MatchSummary

/**
 * State of the multi view (several games at once): the match whose day's games it shows, the
 * title of the focused game, whether its controls are shown (otherGameVisible, which the view's
 * controller layer follows), whether the screen is locked (which hides the buttons and title and
 * shows the unlock label), and the last game without a broadcast that was already warned about
 * (setPlayer).
 */
class MultiPlayViewModel {
    var matchData: MatchSummary? = null
    var setPlayer: LiveGameInfo? = null
    val selectedTitle = MutableLiveData("")
    val otherGameVisible = MutableLiveData(false)
    val lockState = MutableLiveData(false)

    fun getTitle(): LiveData<String> = selectedTitle
    /** True while the screen is locked. */
    fun getVisible(): LiveData<Boolean> = lockState
    /** The controller layer (the binding's root) shows while the controls are shown. */
    fun getLoading(): LiveData<Boolean> = otherGameVisible
}
