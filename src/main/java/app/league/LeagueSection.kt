package app.league

import contents.Content
import je.a_2
import je.c_2
import model.BaseModel

internal class LeagueSection : BaseModel() {

	@a_2
	@c_2("title")
	private var title = ""

	@a_2
	@c_2("welriTiaValue")
	private var welriTia = ""

	@a_2
	@c_2("leagueCodeValue")
	private var leagueCode = ""

	/**
	 * Only content is readable outside; title and the code values stay private.
	 */
	@a_2
	@c_2("content")
	var content = ArrayList<Content>()
		private set
}
