package broadcast

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One live channel of a game (a game's broadcast list): its type code, names, the broadcaster,
 * the stream address and its thumbnail. Equal channels compare equal, so a changed list is seen.
 */
data class BroadcastChannel(
    @Expose
    @SerializedName("channelType")
    var channelType: Int = -1,

    @Expose
    @SerializedName("channelName")
    var channelName: String = "",

    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("broadcast")
    var broadcast: String = "",

    @Expose
    @SerializedName("streamUrl")
    var url: String = "",

    @Expose
    @SerializedName("thumbnailImgPath")
    var thumbnailImgPath: String = "",
)
