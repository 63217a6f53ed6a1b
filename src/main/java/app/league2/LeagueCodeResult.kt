package app.league2

import league.LeagueCode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class LeagueCodeResult {
	@SerializedName("leagueCodeList")
	@Expose
	private var leagueCodeList: ArrayList<LeagueCode> = arrayListOf()

	/**
	 * Returns the backing list itself; an absent key yields an empty list.
	 */
	fun getLeagueCodeList(): ArrayList<LeagueCode> {
		return leagueCodeList
	}
}
