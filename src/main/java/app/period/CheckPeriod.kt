package app.period

import je.a_2
import je.c_2

internal class CheckPeriod {

	@a_2
	@c_2("checkType")
	private var type = 0

	/**
	 * startDate and endDate are readable outside, but only this class can set them.
	 */
	@a_2
	@c_2("checkStartDate")
	var startDate: Long = 0
		private set

	@a_2
	@c_2("checkEndDate")
	var endDate: Long = 0
		private set

	@a_2
	@c_2("currentTime")
	private var currentTime: Long = 0
}
