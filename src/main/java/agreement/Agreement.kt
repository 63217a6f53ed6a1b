/*
 * Holds one agreement record that Gson fills from JSON keys through @Expose and @SerializedName.
 * Every field starts as an empty string. The status string is turned into yes/no checks for
 * whether an agreement, a login or nothing is still needed.
 */
package agreement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Agreement {

    /**
     * The JvmName renames on these accessors stop them from clashing on the JVM with the
     * hand-written getters and setters below. description has no hand-written pair, so it needs no
     * rename.
     */
    @Expose
    @SerializedName("agreementName")
    @get:JvmName("agreementNameValue")
    @set:JvmName("agreementNameValue")
    var agreementName: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""

    @Expose
    @SerializedName("agreementStatus")
    @get:JvmName("agreementStatusValue")
    @set:JvmName("agreementStatusValue")
    var agreementStatus: String = ""

    @Expose
    @SerializedName("agreementId")
    @get:JvmName("agreementIdValue")
    @set:JvmName("agreementIdValue")
    var agreementId: String = ""

    @Expose
    @SerializedName("updateDate")
    @get:JvmName("updateDateValue")
    @set:JvmName("updateDateValue")
    var updateDate: String = ""

    fun getAgreementId():String{
        return agreementId
    }

    fun getAgreementName():String{
        return agreementName
    }

    fun getAgreementStatus():String{
        return agreementStatus
    }

    /**
     * Two raw statuses, need_privacy and need, both count here. An unknown or empty status makes
     * this method, needsLogin and isAgreed all false.
     */
    fun needsAgreement():Boolean{
        return (agreementStatus == "need_privacy" || agreementStatus == "need")
    }

    fun needsLogin():Boolean{
        return (agreementStatus == "need_login")
    }

    fun getUpdateDate():String{
        return updateDate
    }

    val isAgreed: Boolean
        get() = agreementStatus == "agree"

    fun setAgreementId(agreementId:String){
        this.agreementId = agreementId
    }
    fun setAgreementName(agreementName:String){
        this.agreementName = agreementName
    }
    fun setAgreementStatus(agreementStatus: String){
        this.agreementStatus = agreementStatus
    }
}
