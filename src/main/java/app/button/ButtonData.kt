package app.button

import je.a_2
import je.c_2
import leaguedata.LeagueItem

class ButtonData {

	@a_2
	@c_2("buttonKey")
	var buttonKey: String = ""
		private set

	/**
	 * Unlike buttonKey, leagueList has no a_2 annotation and starts as an empty list.
	 */
	@c_2("enableLeagueList")
	var leagueList: ArrayList<LeagueItem> = ArrayList()
		private set
}
