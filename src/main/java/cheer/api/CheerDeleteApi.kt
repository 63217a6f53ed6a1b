package cheer.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface CheerDeleteApi {
    /**
     * The cheer is chosen by welriTia and cheerSeq, with no request body.
     */
    @DELETE("/cheer/v1/delete")
    fun deleteCheer(
        @Query(value = "welriTia")welriTia: String,
        @Query(value = "cheerSeq")cheerSeq:Int
    ):Observable<Response<String>>
}
