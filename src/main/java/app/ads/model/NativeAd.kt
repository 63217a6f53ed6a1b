/*
 * Gson model of the native ad body, grouping its link, event trackers and assets, each empty when
 * its key is absent.
 */
package app.ads.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NativeAd {
    @SerializedName("link")
    @Expose
    val link: Link = Link()

    @SerializedName("eventtrackers")
    @Expose
    val eventTrackers: ArrayList<EventTracker> = ArrayList()

    @SerializedName("assets")
    @Expose
    val assets: ArrayList<NativeAsset> = ArrayList()
}
