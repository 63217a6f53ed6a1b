package team

import ad.request.AdConfig
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for detailed team info
 *
 * @see TeamInfo
 */
class TeamDetail : TeamInfo() {

    /** Team logo image path */
    @Expose
    @SerializedName("teamLogoPath")
    var teamLogoPath: String = ""
        /**
         * Read-only to callers. Defaults to an empty string when no path is assigned.
         */
        private set

    /** Team order */
    @Expose
    @SerializedName("teamOrder")
    private var teamOrder: Int = -1

    /** Subscribed count */
    @Expose
    @SerializedName("subscribeCount")
    private var subscribeCount: Int = -1

    /** Subscribed status */
    @Expose
    @SerializedName("subscribeStatus")
    var subscribeStatus: TypeData = TypeData()
        /**
         * Only the reference is read-only to callers. Unlike adPlacement below, it has no public
         * setter.
         */
        private set

    /** News alarm status */
    @Expose
    @SerializedName("newsAlarmStatus")
    private var newsAlarmStatus: TypeData = TypeData()

    /** Game start alarm status */
    @Expose
    @SerializedName("gameStartAlarmStatus")
    private var gameStartAlarmStatus: TypeData = TypeData()

    /** Game end alarm status */
    @Expose
    @SerializedName("gameEndAlarmStatus")
    private var gameEndAlarmStatus: TypeData = TypeData()

    /** Ad placement info */
    @Expose
    @SerializedName("adPlacement")
    var adPlacement: AdConfig = AdConfig()

    /** Set on the rows the banner view model adds as ad slots, not on team rows from the server. */
    var isBanner: Boolean = false
}
