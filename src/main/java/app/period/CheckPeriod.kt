/*
 * Gson model of a check period in which only startDate and endDate can be read; the type and
 * currentTime fields stay private.
 */
package app.period

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckPeriod {

	@Expose
	@SerializedName("checkType")
	private var type = 0

	@Expose
	@SerializedName("checkStartDate")
	var startDate: Long = 0
		private set

	@Expose
	@SerializedName("checkEndDate")
	var endDate: Long = 0
		private set

	@Expose
	@SerializedName("currentTime")
	private var currentTime: Long = 0
}
