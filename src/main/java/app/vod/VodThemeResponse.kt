/*
 * An ApiResponse subtype that maps the result key to a VodThemeResult, which is empty by default.
 */
package app.vod

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VodThemeResponse : ApiResponse() {
	@SerializedName("result")
	@Expose
	private var result: VodThemeResult = VodThemeResult()

	fun getResult(): VodThemeResult {
		return result
	}
}
