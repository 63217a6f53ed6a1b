/*
 * Gson model built on BaseModel that reads uppercase keys (SGDT, SGID, SGRS, SGSC, SGDE) and two
 * private register fields.
 */
package sports.register

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.BaseModel

/**
 * Name     : RegisterInfo
 * Comment  : 구단 정보
 */
class RegisterInfo : BaseModel() {

    /**
     * Holds a Long defaulting to 0L, while every other field is a String.
     */
    @Expose
    @SerializedName(value = "SGDT")
    val sgdt = 0L

    @Expose
    @SerializedName(value = "registerPlatform")
    private val registerPlatform = ""

    /**
     * The only var here, so callers can overwrite it after parsing.
     */
    @Expose
    @SerializedName(value = "SGID")
    var sgid = ""

    @Expose
    @SerializedName(value = "SGRS")
    val sgrs = ""

    @Expose
    @SerializedName(value = "SGSC")
    val sgsc = ""

    @Expose
    @SerializedName(value = "SGDE")
    val sgde = ""

    @Expose
    @SerializedName(value = "registerDate")
    private val registerDate = ""
}
