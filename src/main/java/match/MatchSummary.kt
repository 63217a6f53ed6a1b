package match

import game.model.LiveGameInfo
import matchup.MatchupInfo
import sports.game.GameInfo
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * MatchSummary class with additional match information
 *
 * @see LiveGameInfo
 */
class MatchSummary : GameInfo() {
    /** The game's id in lists: its seq. */
    val id: Int get() = seq

    /** Game code */
    @Expose
    @SerializedName("gameCode")
    var gameCode: String = ""

    /** LMT match status */
    @Expose
    @SerializedName("lmtStatus")
    var lmtStatus: TypeData = TypeData()

    /** LMT match id */
    @Expose
    @SerializedName("lmtMatchId")
    var lmtMatchId: String = ""

    /** League icon shown on a live or finished match row */
    @Expose
    @SerializedName("leagueIconUrl")
    var leagueIconUrl: String = ""

    /** Stadium of the game */
    @Expose
    @SerializedName("stadium")
    var stadium: String = ""
        /**
         * Only this class can assign it; callers can read it but not replace it.
         */
        private set

    /** Today's games */
    @Expose
    @SerializedName("todayGameList")
    var todayGameList: ArrayList<LiveGameInfo> = ArrayList()
        /**
         * Private set stops callers from swapping the list, but the list is a mutable ArrayList,
         * so they can still add or remove games in it.
         */
        private set

    /** Game tab list */
    @Expose
    @SerializedName("gameTabList")
    private var gameTabList: ArrayList<TypeData> = ArrayList()

    /** Home team status */
    @Expose
    @SerializedName("homeTeamStatus")
    private var homeTeamStatus: TypeData = TypeData()

    /** Away team status */
    @Expose
    @SerializedName("awayTeamStatus")
    private var awayTeamStatus: TypeData = TypeData()

    /** Home team starting pitcher */
    @Expose
    @SerializedName("homeTeamStartingPitcher")
    private var homeTeamStartingPitcher: String = ""

    /** Away team starting pitcher */
    @Expose
    @SerializedName("awayTeamStartingPitcher")
    private var awayTeamStartingPitcher: String = ""

    /** Winning pitcher */
    @Expose
    @SerializedName("winningPitcher")
    private var winningPitcher: MatchupInfo = MatchupInfo()

    /** Losing pitcher */
    @Expose
    @SerializedName("losingPitcher")
    private var losingPitcher: MatchupInfo = MatchupInfo()

    /** Current pitcher */
    @Expose
    @SerializedName("nowPitcher")
    private var nowPitcher: MatchupInfo = MatchupInfo()

    /** Current batter */
    @Expose
    @SerializedName("nowBatter")
    private var nowBatter: MatchupInfo = MatchupInfo()

    /** A list row kept across schedule rebuilds (the schedule's fixed rows); not from the server. */
    @Transient
    var isHidden: Boolean = false

    /** The team tab whose schedule lists this match. */
    @Transient
    var teamId: String = ""

    /** The day a schedule's date header row shows. */
    @Transient
    var date: String = ""

    /** Code 1 when a broadcast is expected; the schedule row then shows the notice. */
    @Expose
    @SerializedName("broadcastExpectType")
    var broadcastExpectTypeData: TypeData = TypeData()

    /** Code 1 shows the home side's badge on a highlighted row. */
    @Expose
    @SerializedName("homeBadgeType")
    var homeBadgeType: TypeData = TypeData()

    /** Code 1 shows the away side's badge on a highlighted row. */
    @Expose
    @SerializedName("awayBadgeType")
    var awayBadgeType: TypeData = TypeData()

    /** Code 1 for a game between two teams (the versus layout); other codes show the title only. */
    @Expose
    @SerializedName("versusType")
    var versusType: TypeData = TypeData()

    /** The text under the teams of a versus row. */
    @Expose
    @SerializedName("gameInfo")
    var gameInfo: String = ""

    /** 1 while the home side leads, so its score is drawn dark; else 0. */
    val homeScoreState: Int get() = if (homeTeamScore > awayTeamScore) 1 else 0

    /** 1 while the away side leads, so its score is drawn dark; else 0. */
    val awayScoreState: Int get() = if (awayTeamScore > homeTeamScore) 1 else 0
}
