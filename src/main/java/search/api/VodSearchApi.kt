package search.api

import gb0.f0_2
import kb0.f_2
import kb0.t_2
import y40.u_2

interface VodSearchApi {
    /**
     * Same paging parameters as the news lookup but without isExceptionPhoto. Keyword and
     * pagingItemDate are nullable.
     */
    @f_2("/search/v1/result/vod")
    fun fetchVodResult(
            @t_2("keyword") keyword: String?
            , @t_2("offset") offset: Int
            , @t_2("limit") limit: Int
            , @t_2("pagingItemSeq") pagingItemSeq: Int
            , @t_2("pagingItemDate") pagingItemDate: String?
    ): u_2<f0_2<String>>
}
