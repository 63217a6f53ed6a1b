package display.api

import gb0.f0_2
import kb0.GET
import y40.u_2

interface WelriTiaApi {
  /**
   * Takes no parameters, so every caller sends the same request.
   */
  @GET("/display/v1/code/sports")
  fun getSportsCodes(): u_2<f0_2<String>>
}
