/*
 * Gson model holding a year and a month, both -1 until filled from JSON.
 */
package calendar3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearMonth2 {
    @Expose
    @SerializedName("year")
    var year: Int = -1

    @Expose
    @SerializedName("month")
    var month: Int = -1
}
