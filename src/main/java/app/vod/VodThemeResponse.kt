package app.vod

import api2.ApiResponse
import json.Expose
import json.SerializedName

class VodThemeResponse : ApiResponse() {
	@SerializedName("result")
	@Expose
	private var result: VodThemeResult = VodThemeResult()

	fun getResult(): VodThemeResult {
		return result
	}
}
