package sports

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WelriTia {
    @Expose
    @SerializedName("code")
    private var code: Int = 0

    @Expose
    @SerializedName("name")
    private var name: String = ""

    /**
     * Only welriTiaValue is exposed, while code and name stay private.
     */
    @Expose
    @SerializedName("welriTiaValue")
    var welriTiaValue: String = ""
        private set

}
