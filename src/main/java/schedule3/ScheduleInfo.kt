/*
 * Gson model of schedule display settings: whether stadium and broadcast info are shown, plus the
 * league list. The defaults are false, false and an empty list, and the setters are private.
 */
package schedule3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import league.ScheduleLeagueData

class ScheduleInfo {
    @SerializedName("schedule_show_stadium_info")
    @Expose
    var showStadiumInfo: Boolean = false
        private set

    @SerializedName("schedule_show_broadcast_info")
    @Expose
    var showBroadcastInfo: Boolean = false
        private set

    @SerializedName("schedule_league_list")
    @Expose
    var leagueList: ArrayList<ScheduleLeagueData> = ArrayList()
        private set
}
