/*
 * Gson fills result from the reply; entries reads that same list, so it is empty, not null, when
 * the reply leaves out result or teamList.
 */
package teamlist

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import team.TeamDetail

/**
 * The teams of one league (GET /sports/v1/team/list/{welriTiaValue}/{leagueCodeValue}).
 */
class TeamListResponse : ApiResponse() {
    class TeamListResult {
        @Expose
        @SerializedName("teamList")
        val teamList = ArrayList<TeamDetail>()
    }

    @Expose
    @SerializedName("result")
    val result = TeamListResult()

    val entries: ArrayList<TeamDetail>
        get() = result.teamList
}
