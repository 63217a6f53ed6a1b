/*
 * Gson model of one event tracker, holding its url, empty when absent.
 */
package app.ads.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventTracker {
    @SerializedName("url")
    @Expose
    val url: String = ""
}
