package api.user

import gb0.f0_2
import kb0.GET
import kb0.Query
import y40.u_2

interface MeDetailApi {
    /**
     * The Kotlin parameter type is sent under the query name scope.
     */
    @GET("/user/v1/me/detail")
    fun getMeDetail(
        @Query("scope") type: String
    ): u_2<f0_2<String>>
}
