/*
 * Retrofit interface that fetches one page of a group's contents as a raw String body, wrapped in
 * Response and emitted by an RxJava Observable.
 */
package api.contents

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface GroupContentsApi {
    /**
     * Paging sends pagingItemOrder, pagingItemSeq and pagingItemDate together with offset and
     * limit, and none is nullable, so every call must supply all six.
     */
    @GET("/contents/v1/groups/{groupSeq}")
    fun fetchGroupContents(
        @Path("groupSeq") groupSeq: Int,
        @Query("pagingItemOrder") pagingItemOrder: Int,
        @Query("pagingItemSeq") pagingItemSeq: Int,
        @Query("pagingItemDate") pagingItemDate: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<Response<String>>
}
