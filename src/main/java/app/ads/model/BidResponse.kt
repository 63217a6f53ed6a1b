/*
 * Gson model of a bid whose markup string holds a second JSON document, which response parses
 * lazily into a NativeWrapper and caches.
 */
package app.ads.model

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BidResponse {
    @SerializedName("adformat")
    @Expose
    val adFormat: String = ""

    @SerializedName("adm")
    @Expose
    val adMarkup: String = ""

    @SerializedName("adunit_id")
    @Expose
    val adUnitId: String = ""

    /**
     * The parsed markup, kept once parsed, so trackers cleared after sending stay cleared.
     */
    @Transient
    private var parsed: NativeWrapper? = null

    val response: NativeWrapper
        get() = parsed ?: parseNativeWrapper().also { parsed = it }

    /**
     * Parses afresh on each call, bypassing the cache; empty markup, for which Gson returns null,
     * or malformed JSON yields an empty NativeWrapper instead of an error.
     */
    fun parseNativeWrapper(): NativeWrapper {
        return try {
            Gson().fromJson(adMarkup, NativeWrapper::class.java) ?: NativeWrapper()
        } catch (e: Exception) {
            NativeWrapper()
        }
    }
}
