package schedule3

import je.a_2
import je.c_2
import league.ScheduleLeagueData

/**
 * Setters are private, so these values can change only inside this class.
 */
class ScheduleInfo {
    @c_2("schedule_show_stadium_info")
    @a_2
    var showStadiumInfo: Boolean = false
        private set

    @c_2("schedule_show_broadcast_info")
    @a_2
    var showBroadcastInfo: Boolean = false
        private set

    @c_2("schedule_league_list")
    @a_2
    var leagueList: ArrayList<ScheduleLeagueData> = ArrayList()
        private set
}
