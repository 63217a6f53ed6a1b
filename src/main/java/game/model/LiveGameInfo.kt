/*
 * Adds live baseball state to GameInfo as Gson-mapped fields: base runners, ball count, starting
 * pitchers, winning and losing pitchers, and the current pitcher and batter.
 */
package game.model

import baseball.BallCount
import baseball.BaseRunners
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import matchup.MatchupInfo
import sports.game.GameInfo

class LiveGameInfo : GameInfo() {

    /**
     * Setters are private, so outside code only reads these fields; Gson writes them by
     * reflection, and a key absent from the JSON keeps its empty default.
     */
    @SerializedName("runner")
    @Expose
    var runner: BaseRunners = BaseRunners()
        private set

    @SerializedName("ballCount")
    @Expose
    var ballCount: BallCount = BallCount()
        private set

    @SerializedName("homeTeamStartingPitcher")
    @Expose
    var homeTeamStartingPitcher: String = ""
        private set

    @SerializedName("awayTeamStartingPitcher")
    @Expose
    var awayTeamStartingPitcher: String = ""
        private set

    @SerializedName("winningPitcher")
    @Expose
    var winningPitcher: MatchupInfo = MatchupInfo()
        private set

    @SerializedName("losingPitcher")
    @Expose
    var losingPitcher: MatchupInfo = MatchupInfo()
        private set

    @SerializedName("nowPitcher")
    @Expose
    var nowPitcher: MatchupInfo = MatchupInfo()
        private set

    @SerializedName("nowBatter")
    @Expose
    var nowBatter: MatchupInfo = MatchupInfo()
        private set

}
