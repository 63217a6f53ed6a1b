package api.user

import gb0.f0_2
import kb0.GET
import kb0.Path
import kb0.Query
import y40.u_2

interface DeviceAlarmApi {
    /**
     * status fills the path segment; type and deviceToken go in the query.
     */
    @GET("/user/v2/device/alarm/{status}")
    fun getDeviceAlarm(
        @Path("status") status: String,
        @Query("type") type: String,
        @Query("deviceToken") deviceToken: String
    ): u_2<f0_2<String>>
}
