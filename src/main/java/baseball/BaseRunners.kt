package baseball

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Runners on base in a live baseball game: the runner's name on each base, "" when empty. */
class BaseRunners {

    @SerializedName("firstBase")
    @Expose
    var firstBase: String = ""
        private set

    @SerializedName("secondBase")
    @Expose
    var secondBase: String = ""
        private set

    @SerializedName("thirdBase")
    @Expose
    var thirdBase: String = ""
        private set
}
