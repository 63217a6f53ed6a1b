package app.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import leaguedata.LeagueItem

class ButtonData {

	@Expose
	@SerializedName("buttonKey")
	var buttonKey: String = ""
		private set

	/**
	 * Unlike buttonKey, leagueList has no Expose annotation and starts as an empty list.
	 */
	@SerializedName("enableLeagueList")
	var leagueList: ArrayList<LeagueItem> = ArrayList()
		private set
}
