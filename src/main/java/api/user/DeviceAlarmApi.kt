/*
 * Retrofit contract for a GET on the device alarm endpoint. The status fills the path segment,
 * while type and device token go as query parameters.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface DeviceAlarmApi {
    @GET("/user/v2/device/alarm/{status}")
    fun getDeviceAlarm(
        @Path("status") status: String,
        @Query("type") type: String,
        @Query("deviceToken") deviceToken: String
    ): Observable<Response<String>>
}
