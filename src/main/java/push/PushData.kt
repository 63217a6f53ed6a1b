package push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A push message as the "msg" field of the Firebase data carries it. notificationId is given on
 * the device when the notification is posted.
 */
class PushData {
    @Expose
    @SerializedName("uid")
    var uid: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("body")
    var body: String = ""

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String = ""

    @Expose
    @SerializedName("pushType")
    var pushType: String = ""

    @Expose
    @SerializedName("count")
    var count: Int = 0

    @Expose
    @SerializedName("level1")
    var level1: String = ""

    @Expose
    @SerializedName("level2")
    var level2: String = ""

    @Expose
    @SerializedName("level4")
    var level4: String = ""

    @Expose
    @SerializedName("mobileLinkUrl")
    var mobileLinkUrl: String = ""

    @Expose
    @SerializedName("notificationId")
    var notificationId: Int = 0
}
