/*
 * Gson model mapping the JSON keys ts, userSeq, snsTokenSeq, email and fp. If a key is missing,
 * the field keeps its initializer: 0, -1 or an empty string.
 */
package app.cynotix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthSession {
    @Expose
    @SerializedName("ts")
    val timestamp: Long = 0

    @Expose
    @SerializedName("userSeq")
    val userSeq: Int = -1

    @Expose
    @SerializedName("snsTokenSeq")
    val snsTokenSeq: Int = -1

    @Expose
    @SerializedName("email")
    val email = ""

    @Expose
    @SerializedName("fp")
    val fingerprint = ""
}
