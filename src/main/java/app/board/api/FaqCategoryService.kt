/*
 * Retrofit endpoint for the FAQ categories, returning the raw string body.
 */
package app.board.api

import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Observable

interface FaqCategoryService {
    @GET("/board/v1/faq/category")
    fun getFaqCategories(): Observable<Response<String>>
}
