package app.rank.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A league's standings section from the CDN rank file: its sport and league, the title, the
 * columns it shows and the page that holds the full table.
 */
class SportsRankConfig {
    @Expose
    @SerializedName("welriTiaValue")
    var welriTiaValue: String = ""

    @Expose
    @SerializedName("leagueCodeValue")
    var leagueCodeValue: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("columns")
    var columns: ArrayList<String> = ArrayList()

    @Expose
    @SerializedName("url")
    var url: String = ""
}
