package display.api

import gb0.f0_2
import kb0.GET
import kb0.Path
import y40.u_2

interface LeagueApi {
  /**
   * Fetches leagues for one sports code, placed in the URL path.
   */
  @GET("/display/v1/code/sports/{welriTiaValue}/league")
  fun getLeague(@Path("welriTiaValue") welriTiaValue: String): u_2<f0_2<String>>
}
