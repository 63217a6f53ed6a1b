package contents;

import app.typedata.TypeData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of a home content group: the news, video or photo it points at (contentsId, with
 * contentsType 1 news, 2 video, 3 photo), its title, image, text and link.
 */
public class ContentsItem {
    @SerializedName("seq") @Expose private int seq = 0;
    @SerializedName("contentsId") @Expose private int contentsId = 0;
    @SerializedName("contentsType") @Expose private TypeData contentsType = new TypeData();
    @SerializedName("vodType") @Expose private TypeData vodType = new TypeData();
    @SerializedName("type") @Expose private TypeData type = new TypeData();
    @SerializedName("title") @Expose private String title = "";
    @SerializedName("imageUrl") @Expose private String imageUrl = "";
    /** Kept for the holders that read the entry as a HomeModuleItem (its thumbnailImgPath). */
    @SerializedName("thumbnailImgPath") @Expose private String thumbnailImgPath = "";
    @SerializedName("htmlText") @Expose private String htmlText = "";
    @SerializedName("linkUrl") @Expose private String linkUrl = "";

    public int getSeq() { return seq; }
    public int getContentsId() { return contentsId; }
    public TypeData getContentsType() { return contentsType; }
    public TypeData getVodType() { return vodType; }
    public TypeData getType() { return type; }
    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public String getHtmlText() { return htmlText; }
    public String getLinkUrl() { return linkUrl; }
}
