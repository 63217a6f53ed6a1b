/*
 * Holds team fields that Gson reads from JSON keys whose names differ from the property names; for
 * example, "leagueCodeValue" fills leagueCode.
 */
package app.model.sport

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import team.TeamDetail

class TeamInfo {

    @SerializedName("name")
    @Expose
    var name = ""
        private set

    @SerializedName("leagueCodeValue")
    @Expose
    var leagueCode = ""
        private set

    @SerializedName("welriTiaValue")
    @Expose
    var welriTia = ""
        private set

    /**
     * Unlike the other fields, this list has no Gson annotations, and the reference cannot be
     * reassigned, although its contents can change.
     */
    val entries: ArrayList<TeamDetail> = ArrayList()
}
