/*
 * Declares Retrofit calls that post a cheer's text as a form field to /cheer/v1/create, with the
 * other values sent as query parameters. Each call returns the raw string response wrapped in an
 * RxJava Observable.
 */
package cheer.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface CheerCreateApi {
    @FormUrlEncoded
    @POST("/cheer/v1/create")
    fun createCheer(
        @Query(value = "welriTia") welriTia:String,
        @Query(value = "gameSeq") gameSeq:Int,
        @Field(value ="text") text:String,
        @Query(value = "validateBanWords") validateBanWords:Boolean
    ):Observable<Response<String>>

    /**
     * Uses the same endpoint as createCheer and only adds channelType as one more query parameter.
     */
    @FormUrlEncoded
    @POST("/cheer/v1/create")
    fun createCheerWithChannel(
        @Query(value = "welriTia") welriTia:String,
        @Query(value = "gameSeq") gameSeq:Int,
        @Field(value = "text") text: String,
        @Query(value = "channelType")channelType:Int,
        @Query(value = "validateBanWords")validateBanWords: Boolean
    ):Observable<Response<String>>

}
