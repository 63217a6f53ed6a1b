/*
 * Holds one week of a month from JSON: its week and month numbers, each -1 when missing, and its
 * dates as strings.
 */
package app.game.weekmonth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WeekOfMonth {
    /**
     * Stays -1 when the JSON has no week key; month below behaves the same way.
     */
    @SerializedName("week")
    @Expose
    var week : Int = -1
        private set

    @SerializedName("month")
    @Expose
    var month : Int = -1
        private set

    @SerializedName("dateList")
    @Expose
    var dateList =  ArrayList<String>()
        private  set
}
