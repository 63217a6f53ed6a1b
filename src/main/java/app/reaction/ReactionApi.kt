/*
 * Retrofit interface for the reaction endpoint, where both calls send every value as a query
 * parameter and return an Observable of Response<String>.
 */
package app.reaction

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface ReactionApi {

	/**
	 * POST adds reactionType to the contentsSeq and contentsType that the GET call also sends.
	 */
	@POST("/contents/v1/reaction")
	fun postReaction(@Query("contentsSeq") contentsSeq: Int,
					 @Query("contentsType") contentsType: Int,
					 @Query("reactionType") reactionType: Int
	): Observable<Response<String>>

	@GET("/contents/v1/reaction")
    fun getReaction(@Query("contentsSeq") contentsSeq: Int,
                    @Query("contentsType") contentsType: Int
    ): Observable<Response<String>>

}
