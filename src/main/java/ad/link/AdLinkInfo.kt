/*
 * Gson model for an ad link's type, mobile URL and image URL, each keeping its empty default when
 * absent from the JSON.
 */
package ad.link

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdLinkInfo {
    @Expose
    @SerializedName("mobileLinkType")
    val mobileLinkType: TypeData = TypeData()

    @Expose
    @SerializedName("mobileLinkUrl")
    val mobileLinkUrl: String = ""

    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String = ""
}
