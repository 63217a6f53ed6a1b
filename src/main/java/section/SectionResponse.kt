package section

import api2.ApiResponse
import app.rank.config.SportsRankConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The standings sections from the CDN (/app/rank/android_rank_info_{version}.json): per league
 * its title, columns and page.
 */
class SectionResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    val result = ArrayList<SportsRankConfig>()
}
