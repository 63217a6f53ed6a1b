package display.api

import gb0.f0_2
import kb0.GET
import kb0.Path
import y40.u_2

interface HomeApi {
  /**
   * Home content for one sports code, placed in the URL path.
   */
  @GET("/display/v1/home/{welriTiaValue}")
  fun getHome(@Path("welriTiaValue") welriTiaValue: String): u_2<f0_2<String>>
}
