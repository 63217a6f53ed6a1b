/*
 * Holds two Gson-mapped interval settings; when the JSON omits them, the send interval stays 0 and
 * the refresh interval stays 10000.
 */
package app.cheer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Config data for cheer talk.
 */
class VelviTroConfig {
    @Expose
    @SerializedName("velviTro_Send_Interval")
    var sendInterval: Long = 0L

    @Expose
    @SerializedName("velviTro_Refresh_Interval")
    var refreshInterval: Long = 10000L
}
