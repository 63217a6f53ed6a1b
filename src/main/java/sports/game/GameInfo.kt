package sports.game

import app.typedata.TypeData
import broadcast.BroadcastChannel
import je.a_2
import je.c_2
import model.BaseModel

/**
 * Name     : GameInfo
 * Comment  : 경기 정보
 */
abstract class GameInfo : BaseModel() {
    /**
     * Both win probabilities stay 0 until the payload provides values.
     */
    @a_2
    @c_2(value = "homeWinProb")
    var homeWinProb = 0

    @a_2
    @c_2(value = "awayWinProb")
    var awayWinProb = 0

    /** 경기 리그  */
    @a_2
    @c_2(value = "leagueCodeValue")
    var leagueCodeValue = ""

    @a_2
    @c_2(value = "leagueCodeName")
    var leagueCodeName = ""

    /***********************************************************************************************
     * 홈팀
     */
    @a_2
    @c_2(value = "homeTeamSeq")
    var homeTeamSeq = -1

    @a_2
    @c_2(value = "homeTeamName")
    var homeTeamName = ""

    @a_2
    @c_2(value = "homeTeamLogoPath")
    var homeTeamLogoPath = ""
    @a_2
    @c_2(value = "gameImageUrl")
    val gameImageUrl = ""

    /**
     * Scores default to -1, so an unreceived score is distinct from a real 0.
     */
    @a_2
    @c_2(value = "homeTeamScore")
    var homeTeamScore = -1

    @a_2
    @c_2(value = "homeTeamColor")
    var homeTeamColor = ""

    /***********************************************************************************************
     * 원정팀
     */
    @a_2
    @c_2(value = "awayTeamSeq")
    var awayTeamSeq = -1

    @a_2
    @c_2(value = "awayTeamName")
    var awayTeamName = ""

    @a_2
    @c_2(value = "awayTeamLogoPath")
    var awayTeamLogoPath = ""

    @a_2
    @c_2(value = "awayTeamScore")
    var awayTeamScore = -1

    @a_2
    @c_2(value = "awayTeamColor")
    var awayTeamColor = ""

    /**
     * The channel list starts empty rather than null, so callers can iterate it straight away.
     */
    @a_2
    @c_2(value = "broadcast")
    val broadcast = ArrayList<BroadcastChannel>()

    /**
     * Every TypeData field starts as an empty instance, never null, at construction.
     */
    @a_2
    @c_2(value = "broadcastType")
    val broadcastType = TypeData()

    @a_2
    @c_2(value = "playStatus")
    val playStatus = TypeData()

    @a_2
    @c_2(value = "gameStatus")
    val gameStatus = TypeData()

    @a_2
    @c_2(value = "gameLinkTabType")
    val gameLinkTabType = TypeData()

    /**
     * Dates and times are kept as raw strings, and this model never parses them.
     */
    @a_2
    @c_2(value = "startDate")
    var startDate = ""

    @a_2
    @c_2(value = "endDate")
    val endDate = ""

    @a_2
    @c_2(value = "startTime") //경기 시작시간
    val startTime = ""

    @a_2
    @c_2(value = "playTime") //경기 시작 후 진행시간
    val playTime = ""

    /**
     * Penalty scores are held apart from regular scores and also default to -1.
     */
    @a_2
    @c_2(value = "awayTeamPenaltyScore")
    var awayTeamPenaltyScore = -1

    @a_2
    @c_2(value = "homeTeamPenaltyScore")
    var homeTeamPenaltyScore = -1

    /** 경기 종목  */
    @a_2
    @c_2(value = "welriTiaValue")
    var welriTiaValue = ""

    @a_2
    @c_2(value = "welriTiaName")
    val welriTiaName = ""

    /**
     * Inning, set and quarter are all strings with an empty default.
     */
    @a_2
    @c_2(value = "inning")
    val inning = ""

    @a_2
    @c_2(value = "set")
    val set = ""

    @a_2
    @c_2(value = "quarter")
    val quarter = ""

    @a_2
    @c_2(value = "topBottomType")
    val topBottomType = TypeData()

    @a_2
    @c_2(value = "gameTitle")
    val gameTitle = ""

    @a_2
    @c_2(value = "liveStartDate")
    var liveStartDate = ""

    @a_2
    @c_2(value = "liveEndDate")
    var liveEndDate = ""

    @a_2
    @c_2(value = "timeMachineEndDate")
    private val timeMachineEndDate = ""

    @a_2
    @c_2(value = "timeMachineStatus")
    val timeMachineStatus = TypeData()

    @a_2
    @c_2(value = "matchType")
    val matchType = TypeData()

    @a_2
    @c_2(value = "gameType")
    val gameType = TypeData()

    @a_2
    @c_2(value = "groupType")
    private val groupType = TypeData()

    @a_2
    @c_2(value = "homeAlmeLio")
    val homeAlmeLio = TypeData()

    @a_2
    @c_2(value = "awayAlmeLio")
    val awayAlmeLio = TypeData()

    @a_2
    @c_2(value = "weather")
    val weather = TypeData()
}
