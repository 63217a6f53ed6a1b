/*
 * Holds playback flags that Gson parses: whether the region may play, which preroll and midroll
 * ads apply and an optional duration cap.
 */
package app.playback

import ad.duration.DurationCap
import model.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 광고(프리롤/미드롤) 노출 여부 및 재생 가능 지역 정보
class PlaybackFlags : BaseModel() {
    /**
     * Defaults to true, so a response without this key counts as playable.
     */
    @SerializedName("availableLocation")
    @Expose
    val availableLocation = true

    @SerializedName("country")
    @Expose
    private val country = ""

    @SerializedName("isLiveMidRoll")
    @Expose
    private val liveMidRoll = false

    @SerializedName("isLivePreRoll")
    @Expose
    val livePreRoll = false

    @SerializedName("isVodPreRoll")
    @Expose
    val vodPreRoll = false

    /**
     * Nullable, so an explicit JSON null clears the default DurationCap, while a missing key keeps
     * it.
     */
    @SerializedName("extraInfo")
    @Expose
    val extraInfo: DurationCap? = DurationCap()
}
