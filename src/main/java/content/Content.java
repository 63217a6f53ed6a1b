/*
 * Gson model for one content entry. Each exposed field starts with a default (0, "", or an empty
 * object or list), so a key missing from the reply keeps that default rather than null, while an
 * explicit JSON null still overwrites it. After parsing, only id, seq, fixed, title and adConfig
 * can be changed. fixed and adConfig carry no @Expose, so a Gson set to read only exposed fields
 * leaves them at their defaults until their setters run. StreamInfo and Team are the nested
 * objects the reply holds under streamInfo and teamList.
 */
package content;

import ad.request.AdConfig;
import app.typedata.TypeData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import model.BaseModel;

/**
 * A news article or video as lists and detail pages show it. viewType picks the row that shows it
 * in a list (list headers, banners and buttons are Contents too, marked isFixed); streamInfo tells
 * how a video plays (type 1 in the app's player, otherwise by opening its url).
 */
public class Content extends BaseModel {
    @SerializedName("id")
    @Expose
    private int id = 0;

    @SerializedName("seq")
    @Expose
    private int seq = 0;

    @SerializedName("contentId")
    @Expose
    private int contentId = 0;

    private boolean fixed = false;

    @SerializedName("title")
    @Expose
    private String title = "";

    @SerializedName("subTitle")
    @Expose
    private String subTitle = "";

    @SerializedName("url")
    @Expose
    private String url = "";

    @SerializedName("videoId")
    @Expose
    private String videoId = "";

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl = "";

    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl = "";

    @SerializedName("leagueCode")
    @Expose
    private String leagueCode = "";

    @SerializedName("welriTiaValue")
    @Expose
    private String welriTiaValue = "";

    @SerializedName("viewCount")
    @Expose
    private int viewCount = 0;

    @SerializedName("regDate")
    @Expose
    private String regDate = "";

    @SerializedName("duration")
    @Expose
    private String duration = "";

    @SerializedName("playTimeSec")
    @Expose
    private long playTimeSec = 0;

    /**
     * Read from the JSON key vodType, not vod; getVod returns it.
     */
    @SerializedName("vodType")
    @Expose
    private TypeData vod = new TypeData();

    /**
     * A reply without streamInfo keeps this StreamInfo of type 0 with an empty url, so it takes
     * the url path with nothing to open.
     */
    @SerializedName("streamInfo")
    @Expose
    private StreamInfo streamInfo = new StreamInfo();

    @SerializedName("teamList")
    @Expose
    private ArrayList<Team> teamList = new ArrayList<>();

    private AdConfig adConfig = new AdConfig();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSeq() { return seq; }
    public void setSeq(int seq) { this.seq = seq; }
    public int getContentId() { return contentId; }
    public boolean isFixed() { return fixed; }
    public void setFixed(boolean fixed) { this.fixed = fixed; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    /**
     * Reads the same field as getSubTitle under a second spelling, so the two always agree.
     */
    public String getSubtitle() { return subTitle; }
    public String getUrl() { return url; }
    public String getVideoId() { return videoId; }
    public String getImageUrl() { return imageUrl; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getLeagueCode() { return leagueCode; }
    public String getWelriTiaValue() { return welriTiaValue; }
    public int getViewCount() { return viewCount; }
    public String getRegDate() { return regDate; }
    public String getDuration() { return duration; }
    public long getPlayTimeSec() { return playTimeSec; }
    public TypeData getVod() { return vod; }
    public StreamInfo getStreamInfo() { return streamInfo; }
    /**
     * Returns the list itself, not a copy, so adding to or clearing it changes this content's
     * teams.
     */
    public ArrayList<Team> getTeamList() { return teamList; }
    public AdConfig getAdConfig() { return adConfig; }
    public void setAdConfig(AdConfig adConfig) { this.adConfig = adConfig; }

    /** How a video plays: type 1 in the app's player, otherwise through its url; label names the source. */
    public static class StreamInfo {
        /**
         * Stays 0 when the key is absent, which never selects the app's player.
         */
        @SerializedName("type")
        @Expose
        private int type = 0;

        @SerializedName("label")
        @Expose
        private String label = "";

        @SerializedName("url")
        @Expose
        private String url = "";

        public int getType() { return type; }
        public String getLabel() { return label; }
        public String getUrl() { return url; }
    }

    /** A team the content is about. */
    public static class Team {
        @SerializedName("name")
        @Expose
        private String name = "";

        public String getName() { return name; }
    }
}
