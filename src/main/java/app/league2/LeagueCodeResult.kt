/*
 * Maps the leagueCodeList and buttonList arrays to LeagueCode and ButtonData lists, each empty
 * when its key is missing. The getters return the lists themselves, so callers share them with
 * this object.
 */
package app.league2

import league.LeagueCode
import app.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class LeagueCodeResult {
	@SerializedName("leagueCodeList")
	@Expose
	private var leagueCodeList: ArrayList<LeagueCode> = arrayListOf()

	@SerializedName("buttonList")
	@Expose
	private var buttonList: ArrayList<ButtonData> = arrayListOf()

	fun getButtonList(): ArrayList<ButtonData> {
		return buttonList
	}

	fun getLeagueCodeList(): ArrayList<LeagueCode> {
		return leagueCodeList
	}
}
