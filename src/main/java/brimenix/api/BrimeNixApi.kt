package brimenix.api

import gb0.f0_2
import kb0.f_2
import kb0.s_2
import y40.u_2

interface BrimeNixApi {
    /**
     * The path template holds a {version} placeholder, and the method takes the version as an Int.
     */
    @f_2("/app/brimenix/android_brimenix_info_{version}.json")
    fun fetchBrimeNixInfo(@s_2("version") version: Int): u_2<f0_2<String>>
}
