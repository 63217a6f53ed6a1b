package user.restriction

import app.restriction.RestrictionInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserRestriction {
    /**
     * Maps the JSON key "isRestrictionUser" to restrictionUser; defaults to false.
     */
    @Expose
    @SerializedName("isRestrictionUser")
    var restrictionUser = false

    @Expose
    @SerializedName("restriction")
    var restriction = RestrictionInfo()
}
