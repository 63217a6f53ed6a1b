/*
 * Gson model that maps the "adPlacementList" array to AdConfig entries, defaulting to an empty
 * list.
 */
package app.adplacement

import ad.request.AdConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdPlacementResult {
    @Expose
    @SerializedName("adPlacementList")
    var adPlacementList = ArrayList<AdConfig>()
        private set
}
