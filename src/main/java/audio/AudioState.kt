package audio

import app.audio.AudioActionList
import app.audio.service.GameDataManager

/**
 * What the background audio service plays: the type ("audio_service_match" for a live match,
 * "audio_service_video" for a video), the link that reopens the app from the notification, whether
 * the player is playing, and the managers that hold the match data and the notification actions.
 */
class AudioState {
    private var type = "audio_service_match"
    private var pushData = ""
    private var playing = false
    private val gameDataManager = GameDataManager()
    private val videoDataManager = AudioActionList()

    fun getType(): String = type
    fun setType(type: String) {
        this.type = type
    }

    fun getPushData(): String = pushData
    fun setPushData(pushData: String) {
        this.pushData = pushData
    }

    fun isPlaying(): Boolean = playing
    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun getGameDataManager(): GameDataManager = gameDataManager
    fun getVideoDataManager(): AudioActionList = videoDataManager
}
