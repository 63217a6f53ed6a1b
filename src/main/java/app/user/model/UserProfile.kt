package app.user.model

import agreement.Agreement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as GET /user/v2/me returns it; LoginViewModel keeps it as JSON under
 * "userprofile".
 */
class UserProfile {

    @Expose
    @SerializedName("userSeq")
    var userSeq: Long = 0

    @Expose
    @SerializedName("userId")
    var userId: String = ""

    @Expose
    @SerializedName("userName")
    @get:JvmName("userNameValue")
    var userName: String = ""

    @Expose
    @SerializedName("nickname")
    var nickname: String = ""

    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("snsType")
    var snsType: Int = 0

    @Expose
    @SerializedName("loginType")
    var loginType: Int = 0

    @Expose
    @SerializedName("snsAccount")
    var snsAccount: String = ""

    @Expose
    @SerializedName("userMobile")
    var userMobile: String = ""

    @Expose
    @SerializedName("mobileSyncDate")
    var mobileSyncDate: String = ""

    @Expose
    @SerializedName("joinDate")
    var joinDate: String = ""

    @Expose
    @SerializedName("agreements")
    @get:JvmName("agreementsValue")
    var agreements: ArrayList<Agreement> = ArrayList()

    @Expose
    @SerializedName("alarm")
    var alarm: Alarm = Alarm()

    @Expose
    @SerializedName("isRestrictionUser")
    var isRestrictionUser: Boolean = false

    @Expose
    @SerializedName("needsAgreement")
    var needsAgreement: Boolean = false

    fun getUserName(): String = userName

    fun getAgreements(): ArrayList<Agreement> = agreements

    /** The name line and the line under it on the my-page card. */
    val info: String get() = nickname
    val subInfo: String get() = email

    /** The user's consents, as the settings screens toggle them. */
    class Alarm {
        /** The push switches the web pages set (my team, team, game, night, notice). */
        @Expose
        @SerializedName("mykbo")
        var mykbo: Boolean = false

        @Expose
        @SerializedName("team")
        var team: Boolean = false

        @Expose
        @SerializedName("game")
        var game: Boolean = false

        /** Pushes may also arrive at night (21:00-08:00): one consent, that the push service reads as enabled and the push settings' switch as emailConsent. */
        @Expose
        @SerializedName("night")
        var night: Boolean = false
        var enabled: Boolean get() = night; set(value) { night = value }
        var emailConsent: Boolean get() = night; set(value) { night = value }

        @Expose
        @SerializedName("notice")
        var notice: Boolean = false

        @Expose
        @SerializedName("smsConsent")
        var smsConsent: Boolean = false

        @Expose
        @SerializedName("pushConsent")
        var pushConsent: Boolean = false

        @Expose
        @SerializedName("adConsent")
        var adConsent: Boolean = false

        @Expose
        @SerializedName("nightConsent")
        var nightConsent: Boolean = false
    }
}
