/*
 * Holds ad settings that Gson reads from JSON: each property maps to the same-named key and keeps
 * its empty default when that key is absent.
 */
package ads.config2

import ad.link.AdLinkInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class AdConfig {
    @Expose
    @SerializedName("placementPrefix")
    var placementPrefix: String = ""

    @Expose
    @SerializedName("mediaKey")
    var mediaKey: String = ""

    @Expose
    @SerializedName("adunitId")
    var adunitId: String = ""

    @Expose
    @SerializedName("googleAdKey")
    var googleAdKey: String = ""

    @Expose
    @SerializedName("placementId")
    var placementId: String = ""

    @Expose
    @SerializedName("nbrSubMedia")
    var nbrSubMedia: String = ""

    /**
     * Banner entries arrive as a JSON array of AdLinkInfo objects.
     */
    @Expose
    @SerializedName("bannerList")
    var bannerList: ArrayList<AdLinkInfo> = ArrayList()

    @Expose
    @SerializedName("requestUrl")
    var requestUrl: String = ""
}
