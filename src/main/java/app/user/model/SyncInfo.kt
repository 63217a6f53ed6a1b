package app.user.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The account details GET /user/v1/me/detail returns for one scope (email or mobile), with the
 * time each was last synced from the sign-in service.
 */
class SyncInfo {
    @Expose
    @SerializedName("scope")
    var scope: String = ""

    @Expose
    @SerializedName("loginType")
    var loginType: Int = 0

    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("userMobile")
    var userMobile: String = ""

    @Expose
    @SerializedName("nickname")
    var nickname: String = ""

    @Expose
    @SerializedName("emailSyncDate")
    var emailSyncDate: String = ""

    @Expose
    @SerializedName("mobileSyncDate")
    var mobileSyncDate: String = ""
}
