package app.ads.model

import je.Expose
import je.SerializedName

/**
 * Top-level object of the adm markup; the ad sits under the native key.
 */
class NativeWrapper {
    @SerializedName("native")
    @Expose
    val nativeAd: NativeAd = NativeAd()
}
