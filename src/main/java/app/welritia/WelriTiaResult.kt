package app.welritia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import sports.WelriTia

/**
 * Stays an empty list when the response omits welriTiaList.
 */
class WelriTiaResult {
    @Expose
    @SerializedName("welriTiaList")
    var welriTiaList: ArrayList<WelriTia> = arrayListOf()
        private set
}
