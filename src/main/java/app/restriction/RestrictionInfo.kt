/*
 * Holds a restriction notice parsed by Gson: its reason, date range, hour range and type.
 */
package app.restriction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RestrictionInfo {
    @SerializedName("reasonText")
    @Expose
    val reasonText = ""

    @SerializedName("restrictionEndDate")
    @Expose
    val restrictionEndDate = ""

    /**
     * -1 in this field and in restrictionType means the response did not carry the value.
     */
    @SerializedName("restrictionRangeHour")
    @Expose
    val restrictionRangeHour = -1

    @SerializedName("restrictionStartDate")
    @Expose
    private val restrictionStartDate = ""

    @SerializedName("restrictionType")
    @Expose
    val restrictionType = -1
}
