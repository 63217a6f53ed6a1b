package creative

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One creative of an SSP banner (BannerItem.creatives): the banner image, the advertiser logo, the
 * link the logo opens and the impression log URLs sent when the creative is shown.
 */
class BannerImage {
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String = ""

    @Expose
    @SerializedName("logoUrl")
    var logoUrl: String = ""

    @Expose
    @SerializedName("linkUrl")
    var linkUrl: String = ""

    @Expose
    @SerializedName("sspLogs")
    var sspLogs: ArrayList<String> = ArrayList()
}
