package api

import gb0.f0_2
import kb0.f_2
import kb0.y_2
import y40.u_2

/**
 * Declares the same fetchText signature as TextFetchService in this package.
 */
interface TextService {
    @f_2
    fun fetchText(@y_2 url: String): u_2<f0_2<String>>
}
