/*
 * Carries the start-up settings, which Gson parses from the reply's "result" key into an
 * AppConfig.
 */
package appinfo

import api2.ApiResponse
import app.config2.AppConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The app's start-up settings (GET /sys/v1/config/{platform}).
 */
class AppConfigResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result: AppConfig = AppConfig()
}
