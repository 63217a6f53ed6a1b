/*
 * API response wrapping a WelriTiaResult under result, which stays an empty result when the key is
 * absent.
 */
package app.welritia

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WelriTiaResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: WelriTiaResult = WelriTiaResult()
        private set
}
