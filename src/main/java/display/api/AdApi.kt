package display.api

import gb0.f0_2
import kb0.GET
import kb0.Query
import y40.u_2

interface AdApi {
    /**
     * adType is sent as a query parameter, not in the path.
     */
    @GET("/display/v1/ad")
    fun getAd(@Query("adType") adType: String): u_2<f0_2<String>>
}
