/*
 * Retrofit endpoint that fetches the company JSON as a raw String response.
 */
package company

import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface CompanyApi {
    @GET("/app/company/company.json")
    fun fetchCompany() : Observable<Response<String>>
}
