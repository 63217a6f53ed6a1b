/*
 * Gson model of an API response carrying a teamLeagueList of TeamInfo, which starts as an empty
 * list before Gson fills it.
 */
package teamleague

import api2.ApiResponse
import app.model.sport.TeamInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TeamLeagueResponse : ApiResponse() {
  @Expose
  @SerializedName("teamLeagueList")
  val teamLeagueList = ArrayList<TeamInfo>()
}
