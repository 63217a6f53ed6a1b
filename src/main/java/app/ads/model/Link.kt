/*
 * Gson model of an ad link: the target url and its click-tracker urls, empty when absent.
 */
package app.ads.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Link {
    @SerializedName("url")
    @Expose
    val url: String = ""

    @SerializedName("clicktrackers")
    @Expose
    val clickTrackers: ArrayList<String> = ArrayList()
}
