package api.user

import gb0.f0_2
import kb0.POST
import kb0.Query
import y40.u_2

interface SyncApi {
    /**
     * A POST with no body; type is carried only in the query.
     */
    @POST("/user/v1/sync")
    fun postSync(
        @Query("type") type: String
    ): u_2<f0_2<String>>
}
