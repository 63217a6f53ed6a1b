/*
 * Abstract Gson model of one game that a subclass fills from a JSON reply. Every field pairs
 * @Expose with @SerializedName, so the JSON key is the annotation value. When an instance is built
 * through its constructor, keys missing from the payload keep the defaults: -1 for numbers and
 * scores, "" for text and an empty TypeData for coded values. Fields declared var can be changed
 * by callers after parsing, while val fields are written only by Gson's reflection.
 */
package sports.game

import app.typedata.TypeData
import broadcast.BroadcastChannel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.BaseModel

/**
 * Name     : GameInfo
 * Comment  : 경기 정보
 */
abstract class GameInfo : BaseModel() {
    /** 경기 번호 (-1 until the payload provides it) */
    @Expose
    @SerializedName(value = "seq")
    var seq = -1

    /** 경기 이름 */
    @Expose
    @SerializedName(value = "name")
    var name = ""

    /** The game's number, as the player's multi view and chat requests name it. */
    fun getGameSeq(): Int = seq

    /**
     * The default is 0, not the -1 used by seq and the scores, so an absent probability reads the
     * same as a zero probability.
     */
    @Expose
    @SerializedName(value = "homeWinProb")
    var homeWinProb = 0

    /**
     * This has the same 0 default as homeWinProb, and no code here checks that the two add up.
     */
    @Expose
    @SerializedName(value = "awayWinProb")
    var awayWinProb = 0

    /** 경기 리그  */
    @Expose
    @SerializedName(value = "leagueCodeValue")
    var leagueCodeValue = ""

    /**
     * Arrives as a separate key from leagueCodeValue, and nothing here keeps the two matched.
     */
    @Expose
    @SerializedName(value = "leagueCodeName")
    var leagueCodeName = ""

    /***********************************************************************************************
     * 홈팀
     */
    @Expose
    @SerializedName(value = "homeTeamSeq")
    var homeTeamSeq = -1

    @Expose
    @SerializedName(value = "homeTeamName")
    var homeTeamName = ""

    @Expose
    @SerializedName(value = "homeTeamLogoPath")
    var homeTeamLogoPath = ""
    /**
     * A val between the home team fields, so after parsing only Gson sets it.
     */
    @Expose
    @SerializedName(value = "gameImageUrl")
    val gameImageUrl = ""

    /**
     * Defaults to -1, which no real score takes, while 0 is a real score, so callers can tell "no
     * score yet" from a scoreless game.
     */
    @Expose
    @SerializedName(value = "homeTeamScore")
    var homeTeamScore = -1

    @Expose
    @SerializedName(value = "homeTeamColor")
    var homeTeamColor = ""

    /***********************************************************************************************
     * 원정팀
     */
    @Expose
    @SerializedName(value = "awayTeamSeq")
    var awayTeamSeq = -1

    @Expose
    @SerializedName(value = "awayTeamName")
    var awayTeamName = ""

    @Expose
    @SerializedName(value = "awayTeamLogoPath")
    var awayTeamLogoPath = ""

    /**
     * Same -1 default as homeTeamScore.
     */
    @Expose
    @SerializedName(value = "awayTeamScore")
    var awayTeamScore = -1

    @Expose
    @SerializedName(value = "awayTeamColor")
    var awayTeamColor = ""

    /**
     * Channel list under the "broadcast" key, separate from broadcastChannels. Nothing here merges
     * the two lists, so a reader must use the one its reply fills.
     */
    @Expose
    @SerializedName(value = "broadcast")
    val broadcast = ArrayList<BroadcastChannel>()

    /** The live channels, as the live match replies also name them */
    @Expose
    @SerializedName(value = "broadcastChannels")
    val broadcastChannels = ArrayList<BroadcastChannel>()

    /**
     * A coded value held in TypeData rather than a string, so it starts as an empty instance and
     * not null.
     */
    @Expose
    @SerializedName(value = "broadcastType")
    val broadcastType = TypeData()

    @Expose
    @SerializedName(value = "playStatus")
    val playStatus = TypeData()

    @Expose
    @SerializedName(value = "gameStatus")
    val gameStatus = TypeData()

    @Expose
    @SerializedName(value = "gameLinkTabType")
    val gameLinkTabType = TypeData()

    /**
     * startDate is a var but endDate is a val, so callers can reset only the start. Both are kept
     * as plain strings with no date parsing here.
     */
    @Expose
    @SerializedName(value = "startDate")
    var startDate = ""

    @Expose
    @SerializedName(value = "endDate")
    val endDate = ""

    @Expose
    @SerializedName(value = "startTime") //경기 시작시간
    val startTime = ""

    @Expose
    @SerializedName(value = "playTime") //경기 시작 후 진행시간
    val playTime = ""

    /**
     * Penalty scores use the same -1 default as the regular scores.
     */
    @Expose
    @SerializedName(value = "awayTeamPenaltyScore")
    var awayTeamPenaltyScore = -1

    @Expose
    @SerializedName(value = "homeTeamPenaltyScore")
    var homeTeamPenaltyScore = -1

    /** 경기 종목  */
    @Expose
    @SerializedName(value = "welriTiaValue")
    var welriTiaValue = ""

    /**
     * Arrives as a separate key from welriTiaValue, and nothing here keeps the two matched.
     */
    @Expose
    @SerializedName(value = "welriTiaName")
    val welriTiaName = ""

    /**
     * inning, set and quarter are each a string defaulting to "", and nothing here checks which of
     * them applies to a given game.
     */
    @Expose
    @SerializedName(value = "inning")
    val inning = ""

    @Expose
    @SerializedName(value = "set")
    val set = ""

    @Expose
    @SerializedName(value = "quarter")
    val quarter = ""

    @Expose
    @SerializedName(value = "topBottomType")
    val topBottomType = TypeData()

    @Expose
    @SerializedName(value = "gameTitle")
    val gameTitle = ""

    @Expose
    @SerializedName(value = "liveStartDate")
    var liveStartDate = ""

    @Expose
    @SerializedName(value = "liveEndDate")
    var liveEndDate = ""

    /**
     * Private, so outside GameInfo only Gson's reflection reaches it.
     */
    @Expose
    @SerializedName(value = "timeMachineEndDate")
    private val timeMachineEndDate = ""

    @Expose
    @SerializedName(value = "timeMachineStatus")
    val timeMachineStatus = TypeData()

    @Expose
    @SerializedName(value = "matchType")
    val matchType = TypeData()

    @Expose
    @SerializedName(value = "gameType")
    val gameType = TypeData()

    /**
     * Private like timeMachineEndDate, so it is reachable only inside the class or by reflection.
     */
    @Expose
    @SerializedName(value = "groupType")
    private val groupType = TypeData()

    /**
     * A TypeData under its own key, with a matching awayAlmeLio for the other side.
     */
    @Expose
    @SerializedName(value = "homeAlmeLio")
    val homeAlmeLio = TypeData()

    @Expose
    @SerializedName(value = "awayAlmeLio")
    val awayAlmeLio = TypeData()

    @Expose
    @SerializedName(value = "weather")
    val weather = TypeData()
}
