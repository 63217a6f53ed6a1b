package banner.response

import banner3.BannerItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerListResponse {
    /**
     * Empty list, not null, when the response lacks bannerList.
     */
    @Expose
    @SerializedName("bannerList")
    var bannerList = arrayListOf<BannerItem>()
}
