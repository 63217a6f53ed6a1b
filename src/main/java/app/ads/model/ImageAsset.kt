/*
 * Gson model of an image asset: its url, plus height and width, which stay -1 when absent.
 */
package app.ads.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageAsset {
    @SerializedName("url")
    @Expose
    val url: String = ""

    @SerializedName("h")
    @Expose
    val height: Int = -1

    @SerializedName("w")
    @Expose
    val width: Int = -1
}
