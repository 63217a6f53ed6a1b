/*
 * Pairs a screen's analytics content data, which is null when the JSON omits it, with its banner
 * item, which defaults to an empty BannerItem.
 */
package analytics

import banner3.BannerItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScreenData {
    @Expose
    @SerializedName("gaContentsData")
    var gaContentsData: AnalyticsContentsData? = null
        private set

    @Expose
    @SerializedName("bannerData")
    var bannerData: BannerItem = BannerItem()
        private set
}
