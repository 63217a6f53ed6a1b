/*
 * Retrofit interface for one GET call that checks a content item within a group and hands back the
 * raw reply through RxJava.
 */
package api.contents

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface ContentsCheckApi {
    /**
     * The body stays an unparsed String inside Response, so the caller reads the status and parses
     * it.
     */
    @GET("/contents/v1/groups/{groupSeq}/check")
    fun checkContents(
        @Path("groupSeq") groupSeq: Int,
        @Query("contentsSeq") contentsSeq: Int
    ): Observable<Response<String>>
}
