/*
 * Gson model of a text asset, read from a "text" or "value" key and empty when absent.
 */
package app.ads.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TitleAsset {
    @SerializedName(
        value = "text",
        alternate = arrayOf("value")
    )
    @Expose
    val text: String = ""
}
