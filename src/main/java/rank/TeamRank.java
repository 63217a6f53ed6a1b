/*
 * Gson model of one standings row: each field is filled from the JSON key named in its
 * SerializedName and read through a getter only, as the class has no setters. A key absent from
 * the reply leaves the field's default, 0 for numbers and "" for text.
 */
package rank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team's row in a league table: its place, the games won, drawn, lost and played, points, goals
 * (as "for:against"), goal difference, win rate, current streak and recent results.
 */
public class TeamRank {
    @SerializedName("teamSeq") @Expose private int teamSeq = 0;
    @SerializedName("teamName") @Expose private String teamName = "";
    @SerializedName("imageUrl") @Expose private String imageUrl = "";
    @SerializedName("rank") @Expose private int rank = 0;
    @SerializedName("win") @Expose private int win = 0;
    @SerializedName("draw") @Expose private int draw = 0;
    @SerializedName("lose") @Expose private int lose = 0;
    /**
     * Taken from the reply as it stands; it is not summed from win, draw and lose here.
     */
    @SerializedName("total") @Expose private int total = 0;
    @SerializedName("points") @Expose private int points = 0;
    /**
     * Kept as the server's text, not split into the two numbers.
     */
    @SerializedName("goal") @Expose private String goal = "";
    /**
     * Read from the reply, not worked out from goal.
     */
    @SerializedName("diff") @Expose private int diff = 0;
    /**
     * A string as sent; no rounding or parsing happens here.
     */
    @SerializedName("winRate") @Expose private String winRate = "";
    @SerializedName("continues") @Expose private String continues = "";
    /**
     * Like continues, a raw string the screen formats itself.
     */
    @SerializedName("recent") @Expose private String recent = "";

    public int getTeamSeq() { return teamSeq; }
    public String getTeamName() { return teamName; }
    public String getImageUrl() { return imageUrl; }
    public int getRank() { return rank; }
    public int getWin() { return win; }
    public int getDraw() { return draw; }
    public int getLose() { return lose; }
    public int getTotal() { return total; }
    public int getPoints() { return points; }
    public String getGoal() { return goal; }
    public int getDiff() { return diff; }
    public String getWinRate() { return winRate; }
    public String getContinues() { return continues; }
    public String getRecent() { return recent; }
}
