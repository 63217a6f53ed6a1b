/*
 * Extends ApiResponse with the player's button configuration, read from the playerConfig key.
 */
package app.playerconfig

import api2.ApiResponse
import app.button.ButtonList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 플레이어 버튼 정보
 */
class PlayerConfigResponse : ApiResponse() {
    /**
     * Starts as an empty ButtonList, so a missing key never yields null.
     */
    @SerializedName("playerConfig")
    @Expose
    val playerConfig = ButtonList()
}
