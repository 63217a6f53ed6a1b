/*
 * Gson model of an API response whose "result" object wraps the ad placement configuration list.
 */
package app.adplacement

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdPlacementResponse : ApiResponse() {

    @Expose
    @SerializedName("result")
    var result: AdPlacementResult = AdPlacementResult()
        private set

}
