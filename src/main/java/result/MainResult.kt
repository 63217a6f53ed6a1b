package result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The key exchange of /sys/go: the server's public key (url, URL-encoded base64 X.509), the
 * session stat, and after the POST the value the server decrypted.
 */
class MainResult {
    @Expose
    @SerializedName("url")
    val url: String = ""

    @Expose
    @SerializedName("publicKey")
    val publicKey: String = ""

    @Expose
    @SerializedName("stat")
    val stat: String = ""

    @Expose
    @SerializedName("value")
    val value: String = ""

    @Expose
    @SerializedName("identifier")
    val identifier: String = ""
}
