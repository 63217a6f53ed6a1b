package search.api

import gb0.f0_2
import kb0.f_2
import y40.u_2

/**
 * Takes no arguments, unlike the result endpoints, which all carry a keyword.
 */
interface HotSearchApi {
    @f_2("/search/v1/hot")
    fun fetchHotSearch(): u_2<f0_2<String>>
}
