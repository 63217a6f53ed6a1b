package vod;

import ad.request.AdConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video theme of a sport (a card of the theme list): its seq, titles, league, how many videos it
 * holds and the first of them. viewType picks the row that shows it (1000: the "view all" card);
 * list headers and banners are VodItems too, marked isFixed.
 */
public class VodItem {
    @SerializedName("seq") @Expose private int seq = 0;
    @SerializedName("title") @Expose private String title = "";
    @SerializedName("name") @Expose private String title2 = "";
    @SerializedName("welriTiaValue") @Expose private String welriTiaValue = "";
    @SerializedName("leagueCodeValue") @Expose private String leagueCodeValue = "";
    @SerializedName("vodCount") @Expose private int vodCount = 0;
    @SerializedName("firstVodSeq") @Expose private int firstVodSeq = 0;
    @SerializedName("thumbnailImgPath") @Expose private String thumbnailImgPath = "";
    @SerializedName("isFixed") @Expose private boolean fixed = false;
    private int viewType = 0;
    private AdConfig adConfig = new AdConfig();

    public int getSeq() { return seq; }
    public int getId() { return seq; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle2() { return title2; }
    public String getWelriTiaValue() { return welriTiaValue; }
    public String getLeagueCodeValue() { return leagueCodeValue; }
    public int getVodCount() { return vodCount; }
    public int getFirstVodSeq() { return firstVodSeq; }
    public String getThumbnailImgPath() { return thumbnailImgPath; }
    public boolean isFixed() { return fixed; }
    public void setFixed(boolean fixed) { this.fixed = fixed; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public int getType() { return viewType; }
    public AdConfig getAdConfig() { return adConfig; }
}
