/*
 * An ApiResponse subtype that maps the result key to a LeagueCodeResult, which is empty when the
 * key is absent.
 */
package app.league2

import api2.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeagueCodeResponse : ApiResponse(){
	@SerializedName("result")
	@Expose
	private var result: LeagueCodeResult = LeagueCodeResult()

	fun getResult(): LeagueCodeResult {
		return result
	}
}
