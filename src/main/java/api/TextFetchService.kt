package api

import gb0.f0_2
import kb0.f_2
import kb0.y_2
import y40.u_2

/**
 * Signature matches TextService.fetchText exactly; keep the two in step when changing.
 */
interface TextFetchService {
    @f_2
    fun fetchText(@y_2 url: String): u_2<f0_2<String>>
}
