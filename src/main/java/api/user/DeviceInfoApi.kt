package api.user

import gb0.f0_2
import kb0.GET
import kb0.Path
import kb0.Query
import y40.u_2

interface DeviceInfoApi {
    /**
     * platform fills the path segment; deviceToken goes in the query string.
     */
    @GET("/user/v1/device/info/{platform}")
    fun getDeviceInfo(
        @Path("platform") platform: String,
        @Query("deviceToken") deviceToken: String
    ): u_2<f0_2<String>>
}
