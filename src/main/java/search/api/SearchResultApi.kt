package search.api

import gb0.f0_2
import kb0.f_2
import kb0.t_2
import y40.u_2

interface SearchResultApi {
    /**
     * The keyword goes out under the name "keyword", the same name the news and vod lookups use.
     */
    @f_2("/search/v1/result")
    fun fetchSearchResult(@t_2("keyword") keyword: String): u_2<f0_2<String>>
}
