/*
 * API response carrying a ScheduleCalendar under "result", a mutable field preset to a new
 * instance at construction.
 */
package app.resultpayload

import api2.ApiResponse
import app.game.schedule.ScheduleCalendar
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultPayloadResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result = ScheduleCalendar()
}
