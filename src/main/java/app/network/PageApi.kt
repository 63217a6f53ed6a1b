package app.network

import gb0.f0_2
import retrofit2.http.GET
import retrofit2.http.Url
import y40.u_2

interface PageApi {
    @GET
    fun fetchPage(@Url url: String): u_2<f0_2<String>>
}
