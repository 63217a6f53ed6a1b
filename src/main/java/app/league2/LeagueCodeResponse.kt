package app.league2

import api2.ApiResponse
import json.Expose
import json.SerializedName

class LeagueCodeResponse : ApiResponse(){
	@SerializedName("result")
	@Expose
	private var result: LeagueCodeResult = LeagueCodeResult()

	fun getResult(): LeagueCodeResult {
		return result
	}
}
