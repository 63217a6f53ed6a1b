package app.user.session

import app.cynotix.AuthSession
import app.login2.AuthToken
import app.newuser.SnsLoginRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to an SNS sign-in (GET /user/v1/token/{snsType}): a new user gets the data to sign
 * up with, a dormant one the data to wake the account, anyone else the tokens.
 */
class LoginSession {
    @Expose
    @SerializedName("isNewUser")
    var isNewUser: Boolean = false

    @Expose
    @SerializedName("isCynoTix")
    var isCynoTix: Boolean = false

    @Expose
    @SerializedName("newUserInfo")
    var newUserInfo: SnsLoginRequest? = null

    @Expose
    @SerializedName("cynoTixInfo")
    var cynoTixInfo: AuthSession? = null

    @Expose
    @SerializedName("accessToken")
    var accessToken: AuthToken = AuthToken()

    @Expose
    @SerializedName("ssoToken")
    var ssoToken: String = ""
}
