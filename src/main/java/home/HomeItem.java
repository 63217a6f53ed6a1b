package home;

import app.button.ButtonData;
import app.model.SortItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import league.ScheduleLeagueData;

/**
 * A home tab as the app's config and the CDN tab frame describe it: its code (the sport's
 * welriTia value), label, the layer and layout it opens, its sub-tabs (sortList), the league
 * buttons loaded for it, and for a team tab the team and the leagues of its schedule. layoutKey is
 * the key of the layout that shows the tab once the home pager has built it.
 */
public class HomeItem {
    @SerializedName("id")
    @Expose
    private String id = "";

    @SerializedName("code")
    @Expose
    private String code = "";

    @SerializedName("label")
    @Expose
    private String label = "";

    @SerializedName("title")
    @Expose
    private String title = "";

    @SerializedName("name")
    @Expose
    private String name = "";

    @SerializedName("welriTia")
    @Expose
    private String welriTia = "";

    @SerializedName("welriTiaValue")
    @Expose
    private String welriTiaValue = "";

    @SerializedName("layerName")
    @Expose
    private String layerName = "";

    @SerializedName("layoutName")
    @Expose
    private String layoutName = "";

    @SerializedName("layoutKey")
    @Expose
    private String layoutKey = "";

    @SerializedName("subItems")
    @Expose
    private ArrayList<SortItem> sortList = new ArrayList<>();

    @SerializedName("buttons")
    @Expose
    private ArrayList<ButtonData> buttons = new ArrayList<>();

    @SerializedName("teamId")
    @Expose
    private int teamId = 0;

    @SerializedName("leagueInfo")
    @Expose
    private LeagueInfo leagueInfo = new LeagueInfo();

    /** How the schedule rows of this tab's matches show (stadium, broadcast, leagues). */
    @SerializedName("matchInfo")
    @Expose
    private schedule3.ScheduleInfo matchInfo = new schedule3.ScheduleInfo();

    public String getId() { return id; }
    public schedule3.ScheduleInfo getMatchInfo() { return matchInfo; }
    public String getCode() { return code; }
    public String getLabel() { return label; }
    public String getTitle() { return title; }
    public String getName() { return name; }

    /** The sport's value; the config gives it as welriTia or welriTiaValue, else the code holds it. */
    public String getWelriTia() {
        if (!welriTia.isEmpty()) return welriTia;
        if (!welriTiaValue.isEmpty()) return welriTiaValue;
        return code;
    }

    public String getWelriTiaValue() { return getWelriTia(); }
    public String getEventCode() { return layerName; }
    public String getLayerName() { return layerName; }
    public String getLayoutName() { return layoutName; }
    public String getLayoutKey() { return layoutKey; }
    public void setLayoutKey(String layoutKey) { this.layoutKey = layoutKey; }
    public ArrayList<SortItem> getSortList() { return sortList; }
    public ArrayList<ButtonData> getButtons() { return buttons; }
    public int getTeamId() { return teamId; }
    public LeagueInfo getLeagueInfo() { return leagueInfo; }
    public LeagueInfo getLeagueGroup() { return leagueInfo; }

    /** The leagues of a team tab's schedule. */
    public static class LeagueInfo {
        @SerializedName("leagueDataList")
        @Expose
        private ArrayList<ScheduleLeagueData> leagueDataList = new ArrayList<>();

        public ArrayList<ScheduleLeagueData> getLeagueDataList() { return leagueDataList; }
        public ArrayList<ScheduleLeagueData> getLeagues() { return leagueDataList; }
    }
}
