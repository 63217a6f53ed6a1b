package banner.response

import api2.ApiResponse
import banner3.BannerItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import team.TeamDetail

class BannerListResponse : ApiResponse() {
    /**
     * Empty list, not null, when the response lacks bannerList.
     */
    @Expose
    @SerializedName("bannerList")
    var bannerList = arrayListOf<BannerItem>()

    /** The league's team rows of the team tab (GET /sports/v1/team/list). */
    @Expose
    @SerializedName("teams")
    var teams = arrayListOf<TeamDetail>()
}
