/*
 * Gson model of the top-level markup object, whose "native" key holds the ad.
 */
package app.ads.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NativeWrapper {
    @SerializedName("native")
    @Expose
    val nativeAd: NativeAd = NativeAd()
}
