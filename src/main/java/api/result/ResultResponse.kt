/*
 * Gson response carrying PlaybackFlags under the result key, with a new instance as the default
 * when absent.
 */
package api.result

import api2.ApiResponse
import app.playback.PlaybackFlags
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result: PlaybackFlags = PlaybackFlags()
}
