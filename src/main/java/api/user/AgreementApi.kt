package api.user

import gb0.f0_2
import kb0.Body
import kb0.Headers
import kb0.POST
import y40.u_2

interface AgreementApi {
    /**
     * The header declares JSON, so the request string must already hold JSON text.
     */
    @Headers("Content-Type: application/json")
    @POST("/user/v1/agreement")
    fun postAgreement(@Body request: String): u_2<f0_2<String>>
}
