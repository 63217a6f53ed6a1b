package app.sns

/**
 * Holds the account response of the SNS sign-in (sgid, sgde), which the request headers carry.
 */
object SnsAccountManager {

    class Result(var sgid: String? = null, var sgde: String? = null)

    class LoginResponse(var result: Result? = null)

    @JvmStatic
    var objectResponse: LoginResponse? = null

    @JvmStatic
    fun getInstance(): SnsAccountManager = this

    @JvmStatic
    fun getLoginResponse(): LoginResponse? = objectResponse

    @JvmStatic
    fun updateSgid(sgid: String) {
        objectResponse?.result?.sgid = sgid
    }
}
