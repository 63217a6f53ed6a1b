package league;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A league of a team tab's schedule: its id and code, the name shown on its tab and whether its
 * schedule is shown by month or by week (leagueType "monthly" / "weekly").
 */
public class ScheduleLeagueData {
    @SerializedName("leagueId")
    @Expose
    private String leagueId = "";

    @SerializedName("leagueCode")
    @Expose
    private String leagueCode = "";

    @SerializedName("leagueName")
    @Expose
    private String leagueName = "";

    @SerializedName("leagueType")
    @Expose
    private String leagueType = "";

    public String getLeagueId() { return leagueId; }
    public String getLeagueCode() { return leagueCode; }
    public String getLeagueName() { return leagueName; }
    public String getLeagueType() { return leagueType; }
}
