/*
 * Gson model of one league entry, filled from the leagueCodeValue and leagueCodeName keys; a key
 * absent from the reply leaves its field empty.
 */
package leaguedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A league that a league button is enabled for.
 */
public class LeagueItem {
    @SerializedName("leagueCodeValue")
    @Expose
    private String leagueCodeValue = "";

    @SerializedName("leagueCodeName")
    @Expose
    private String leagueCodeName = "";

    public String getLeagueCodeValue() { return leagueCodeValue; }
    public String getLeagueCodeName() { return leagueCodeName; }
}
