package matchup

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A player in a game's matchup (pitcher or batter): name and team side (teamType code 1 = away). */
class MatchupInfo {

    @SerializedName("name")
    @Expose
    var name: String = ""
        private set

    @SerializedName("teamType")
    @Expose
    var teamType: TypeData = TypeData()
        private set
}
