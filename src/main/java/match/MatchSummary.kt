package match

import game.model.LiveGameInfo
import matchup.MatchupInfo
import sports.game.GameInfo
import app.typedata.TypeData

/**
 * MatchSummary class with additional match information
 *
 * @see LiveGameInfo
 */
class MatchSummary : GameInfo() {
    /** Game code */
    @je.a_2
    @je.c_2("gameCode")
    private var gameCode: String = ""

    /** LMT match status */
    @je.a_2
    @je.c_2("lmtStatus")
    private var lmtStatus: TypeData = TypeData()

    /** LMT match id */
    @je.a_2
    @je.c_2("lmtMatchId")
    private var lmtMatchId: String = ""

    /** Stadium of the game */
    @je.a_2
    @je.c_2("stadium")
    var stadium: String = ""
        /**
         * Only this class can assign it; callers can read it but not replace it.
         */
        private set

    /** Today's games */
    @je.a_2
    @je.c_2("todayGameList")
    var todayGameList: ArrayList<LiveGameInfo> = ArrayList()
        /**
         * Private set stops callers from swapping the list, but the list is a mutable ArrayList,
         * so they can still add or remove games in it.
         */
        private set

    /** Game tab list */
    @je.a_2
    @je.c_2("gameTabList")
    private var gameTabList: ArrayList<TypeData> = ArrayList()

    /** Home team status */
    @je.a_2
    @je.c_2("homeTeamStatus")
    private var homeTeamStatus: TypeData = TypeData()

    /** Away team status */
    @je.a_2
    @je.c_2("awayTeamStatus")
    private var awayTeamStatus: TypeData = TypeData()

    /** Home team starting pitcher */
    @je.a_2
    @je.c_2("homeTeamStartingPitcher")
    private var homeTeamStartingPitcher: String = ""

    /** Away team starting pitcher */
    @je.a_2
    @je.c_2("awayTeamStartingPitcher")
    private var awayTeamStartingPitcher: String = ""

    /** Winning pitcher */
    @je.a_2
    @je.c_2("winningPitcher")
    private var winningPitcher: MatchupInfo = MatchupInfo()

    /** Losing pitcher */
    @je.a_2
    @je.c_2("losingPitcher")
    private var losingPitcher: MatchupInfo = MatchupInfo()

    /** Current pitcher */
    @je.a_2
    @je.c_2("nowPitcher")
    private var nowPitcher: MatchupInfo = MatchupInfo()

    /** Current batter */
    @je.a_2
    @je.c_2("nowBatter")
    private var nowBatter: MatchupInfo = MatchupInfo()
}
