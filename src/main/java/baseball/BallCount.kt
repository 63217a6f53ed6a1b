package baseball

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Ball, strike and out counts of a live baseball game; "" when the key is missing. */
class BallCount {

    @SerializedName("ballCount")
    @Expose
    var ballCount: String = ""
        private set

    @SerializedName("strikeCount")
    @Expose
    var strikeCount: String = ""
        private set

    @SerializedName("outCount")
    @Expose
    var outCount: String = ""
        private set
}
