package league;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A league of a sport as the league list names it: its code and name, its sport and its logo.
 */
public class LeagueCode {
    @SerializedName("leagueCodeValue")
    @Expose
    private String leagueCodeValue = "";

    @SerializedName("leagueCodeName")
    @Expose
    private String leagueCodeName = "";

    @SerializedName("welriTiaValue")
    @Expose
    private String welriTiaValue = "";

    @SerializedName("leagueLogoPath")
    @Expose
    private String leagueLogoPath = "";

    public String getLeagueCodeValue() { return leagueCodeValue; }
    public String getLeagueCodeName() { return leagueCodeName; }
    public String getWelriTiaValue() { return welriTiaValue; }
    public String getLeagueLogoPath() { return leagueLogoPath; }
}
