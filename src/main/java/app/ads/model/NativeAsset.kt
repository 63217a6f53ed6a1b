/*
 * Gson model of one asset: an id that stays -1 when absent, an image, and a title read from either
 * a "title" or a "data" key.
 */
package app.ads.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NativeAsset {
    @SerializedName("id")
    @Expose
    val id: Int = -1

    @SerializedName("img")
    @Expose
    val image: ImageAsset = ImageAsset()

    @SerializedName(value = "title", alternate = arrayOf("data"))
    @Expose
    val title: TitleAsset = TitleAsset()
}
