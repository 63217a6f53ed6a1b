package poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A poll: its ids, title and description, the sport it belongs to (groupId), its period, its
 * progress status (code 2 in progress, 3 closed), how many took part, its image and its page.
 */
public class PollData {
    @SerializedName("id") @Expose private int id = 0;
    @SerializedName("seq") @Expose private int seq = 0;
    @SerializedName("pollSeq") @Expose private int pollSeq = 0;
    @SerializedName("title") @Expose private String title = "";
    @SerializedName("description") @Expose private String description = "";
    @SerializedName("welriTiaValue") @Expose private String groupId = "";
    @SerializedName("startDate") @Expose private String startDate = "";
    @SerializedName("endDate") @Expose private String endDate = "";
    @SerializedName("progressStatus") @Expose private Status status = new Status();
    @SerializedName("totalVoteCount") @Expose private int participantCount = 0;
    @SerializedName("thumbnailImgPath") @Expose private String imageUrl = "";
    @SerializedName("url") @Expose private String url = "";
    @SerializedName("mobileLinkUrl") @Expose private String mobileLinkUrl = "";

    public int getId() { return id; }
    public int getSeq() { return seq; }
    public int getPollSeq() { return pollSeq; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getGroupId() { return groupId; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    public Status getStatus() { return status; }
    public int getParticipantCount() { return participantCount; }
    public String getImageUrl() { return imageUrl; }
    public String getUrl() { return url; }
    public String getMobileLinkUrl() { return mobileLinkUrl; }

    /** The poll's progress status: code 2 in progress, 3 closed (app.shared.PollStatus). */
    public static class Status {
        @SerializedName("code") @Expose private int code = 0;

        public int getCode() { return code; }
        public int getScreenName() { return code; }
    }
}
