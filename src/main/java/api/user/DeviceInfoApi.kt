/*
 * Retrofit contract that GETs device info for one platform, with the platform as a path segment
 * and the device token as a query parameter.
 */
package api.user

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface DeviceInfoApi {
    @GET("/user/v1/device/info/{platform}")
    fun getDeviceInfo(
        @Path("platform") platform: String,
        @Query("deviceToken") deviceToken: String
    ): Observable<Response<String>>
}
