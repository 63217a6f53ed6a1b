/*
 * Gson model of a league section; title, welriTia and leagueCode are private and not read here, so
 * only the content list can be read.
 */
package app.league

import content.Content
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.BaseModel

class LeagueSection : BaseModel() {

	@Expose
	@SerializedName("title")
	private var title = ""

	@Expose
	@SerializedName("welriTiaValue")
	private var welriTia = ""

	@Expose
	@SerializedName("leagueCodeValue")
	private var leagueCode = ""

	@Expose
	@SerializedName("content")
	var content = ArrayList<Content>()
		private set
}
