/*
 * Request body for logging in through a social account, carrying a type code, ts, snsId, snsToken,
 * email and fp as Gson-exposed fields. Each field defaults to zero or an empty string, so any
 * field the caller leaves unset is sent with that default.
 */
package app.newuser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.BaseModel

class SnsLoginRequest : BaseModel() {

    @Expose
    @SerializedName("snsType")
    var snsType: Int = 0

    @Expose
    @SerializedName("ts")
    var ts: Long = 0L

    @Expose
    @SerializedName("snsId")
    var snsId:String = ""
    
    @Expose
    @SerializedName("snsToken")
    var snsToken: Int = 0

    @Expose
    @SerializedName("email")
    var email:String = ""

    //휴대폰시리얼아이디
    @Expose
    @SerializedName("fp")
    var fp:String = ""

}
