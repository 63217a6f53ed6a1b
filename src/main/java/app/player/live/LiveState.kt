/*
 * Holds the player controller's state in two forms. One form is LiveData fields, each exposed by
 * an accessor that returns the mutable instance itself, so screens can set values and the
 * controller binding can observe them. The other is plain fields behind getters and setters, which
 * notify no one. Every flag LiveData starts false and every text starts empty, except timeMachine,
 * which starts null.
 */
package app.player.live

import androidx.lifecycle.MutableLiveData
import match.MatchSummary
import playertype.ControllerStateType

/**
 * State of the live/VOD player controller: the flags and texts its layout binds, the match it
 * plays, and why playback is paused (by the user, or because auto-play is off).
 */
class LiveState {
    /**
     * The controller binding observes sixteen of these twenty-five. landscapeMode, seekEnabled,
     * controllerReady, fullScreen, tempHint, timeMachine, seeking, seekFromUser and velviTroShown
     * reach no view through it.
     */
    private val landscapeMode = MutableLiveData(false)
    private val locked = MutableLiveData(false)
    private val seekEnabled = MutableLiveData(false)
    private val audioMode = MutableLiveData(false)
    private val audioModeToolTipShown = MutableLiveData(false)
    private val controllerShown = MutableLiveData(false)
    /**
     * isReady() inverts this value: the initial false makes isReady() true, setting it to true
     * makes isReady() false, and null also reads as ready.
     */
    private val controllerReady = MutableLiveData(false)
    private val fullScreen = MutableLiveData(false)
    private val tempHint = MutableLiveData(false)
    /**
     * Being nullable, it has a third state, null, besides true and false, and it starts there.
     */
    private val timeMachine = MutableLiveData<Boolean?>(null)
    private val liveType = MutableLiveData(false)
    private val paused = MutableLiveData(false)
    private val seeking = MutableLiveData(false)
    private val seekTimeVisible = MutableLiveData(false)
    private val seekFromUser = MutableLiveData(false)
    private val volumeIndicatorVisible = MutableLiveData(false)
    private val brightnessIndicatorVisible = MutableLiveData(false)
    private val velviTroShown = MutableLiveData(false)
    private val velviTroButtonVisible = MutableLiveData(false)
    private val otherGameButtonVisible = MutableLiveData(false)
    private val multiViewButtonVisible = MutableLiveData(false)
    private val contentsTitle = MutableLiveData("")
    private val remainingTimeText = MutableLiveData("")
    private val seekTimeText = MutableLiveData("")
    private val seekDeltaText = MutableLiveData("")

    /**
     * These are plain fields, so changing them triggers no rebind, and readers must call the
     * getters.
     */
    private var match: MatchSummary? = null
    private var cdnAddress = ""
    /**
     * Null until setLastState is first called. The setter takes only non-null values, so it cannot
     * be set back to null.
     */
    private var lastState: ControllerStateType? = null
    /**
     * The two pause reasons are separate flags, so both can be true at once and each must be
     * cleared on its own.
     */
    private var pauseByUser = false
    private var pauseByAutoPlay = false
    private var tempHintShown = false
    /**
     * Starts true, so a new state counts as playing at the live edge until setLiveEdge changes it.
     */
    private var liveEdge = true

    fun landscapeMode() = landscapeMode
    fun locked() = locked
    fun seekEnabled() = seekEnabled
    fun audioMode() = audioMode
    fun audioModeToolTipShown() = audioModeToolTipShown
    fun controllerShown() = controllerShown
    fun controllerReadyState() = controllerReady
    fun fullScreenState() = fullScreen
    fun tempHintState() = tempHint
    fun timeMachineState() = timeMachine
    fun liveType() = liveType
    fun paused() = paused
    fun seeking() = seeking
    fun seekTimeVisible() = seekTimeVisible
    fun seekFromUser() = seekFromUser
    fun volumeIndicatorVisible() = volumeIndicatorVisible
    fun brightnessIndicatorVisible() = brightnessIndicatorVisible
    fun velviTroShown() = velviTroShown
    fun velviTroButtonVisible() = velviTroButtonVisible
    fun otherGameButtonVisible() = otherGameButtonVisible
    fun multiViewButtonVisible() = multiViewButtonVisible
    fun contentsTitle() = contentsTitle
    fun remainingTimeText() = remainingTimeText
    fun seekTimeText() = seekTimeText
    fun seekDeltaText() = seekDeltaText

    fun currentMatch(): MatchSummary? = match
    fun updateMatch(match: MatchSummary?) {
        this.match = match
    }
    fun isMatchEmpty(): Boolean = match == null

    fun getCdnAddress(): String = cdnAddress
    fun setCdnAddress(address: String) {
        cdnAddress = address
    }

    fun getLastState(): ControllerStateType? = lastState
    fun setLastState(state: ControllerStateType) {
        lastState = state
    }

    fun isPauseByUser(): Boolean = pauseByUser
    fun setIsPauseByUser(pause: Boolean) {
        pauseByUser = pause
    }

    fun isPauseByAutoPlay(): Boolean = pauseByAutoPlay
    fun setIsPauseByAutoPlay(pause: Boolean) {
        pauseByAutoPlay = pause
    }

    fun isTempHintShown(): Boolean = tempHintShown
    fun setTempHintShown(shown: Boolean) {
        tempHintShown = shown
    }

    /** Whether a live stream plays at its newest point (the live edge). */
    fun isLiveEdge(): Boolean = liveEdge
    fun setLiveEdge(edge: Boolean) {
        liveEdge = edge
    }

    /** controllerReadyState holds true while the screen reports its player not ready yet. */
    fun isReady(): Boolean = controllerReady.value != true
}
