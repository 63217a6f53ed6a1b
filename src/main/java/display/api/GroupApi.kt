package display.api

import gb0.f0_2
import kb0.GET
import kb0.Path
import kb0.Query
import y40.u_2

interface GroupApi {
  /**
   * Sports code goes in the path; moduleSeq goes in the query.
   */
  @GET("/display/v1/groups/{welriTiaValue}")
  fun getGroups(
    @Path("welriTiaValue") welriTiaValue: String,
    @Query("moduleSeq") moduleSeq: Int
  ): u_2<f0_2<String>>
}
