package team

import ad.request.AdConfig
import app.typedata.TypeData

/**
 * Model for detailed team info
 *
 * @see TeamInfo
 */
class TeamDetail : TeamInfo() {

    /** Team logo image path */
    @je.a_2
    @je.c_2("teamLogoPath")
    var teamLogoPath: String = ""
        /**
         * Read-only to callers. Defaults to an empty string when no path is assigned.
         */
        private set

    /** Team order */
    @je.a_2
    @je.c_2("teamOrder")
    private var teamOrder: Int = -1

    /** Subscribed count */
    @je.a_2
    @je.c_2("subscribeCount")
    private var subscribeCount: Int = -1

    /** Subscribed status */
    @je.a_2
    @je.c_2("subscribeStatus")
    var subscribeStatus: TypeData = TypeData()
        /**
         * Only the reference is read-only to callers. Unlike adPlacement below, it has no public
         * setter.
         */
        private set

    /** News alarm status */
    @je.a_2
    @je.c_2("newsAlarmStatus")
    private var newsAlarmStatus: TypeData = TypeData()

    /** Game start alarm status */
    @je.a_2
    @je.c_2("gameStartAlarmStatus")
    private var gameStartAlarmStatus: TypeData = TypeData()

    /** Game end alarm status */
    @je.a_2
    @je.c_2("gameEndAlarmStatus")
    private var gameEndAlarmStatus: TypeData = TypeData()

    /** Ad placement info */
    @je.a_2
    @je.c_2("adPlacement")
    var adPlacement: AdConfig = AdConfig()
}
