package app.ads.model

import je.Expose
import je.SerializedName

/**
 * Entry of the eventtrackers list in NativeAd; only its url is read.
 */
class EventTracker {
    @SerializedName("url")
    @Expose
    val url: String = ""
}
