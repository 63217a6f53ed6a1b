package app.api

import gb0.f0_2

import kb0.a_2
import kb0.f_2
import kb0.k_2
import kb0.o_2

import y40.u_2

interface GoApi {

    @f_2("/sys/go")
    fun fetchGo(): u_2<f0_2<String>>

    /**
     * The header declares JSON, so validateData must already hold JSON text.
     */
    @k_2("Content-Type: application/json")
    @o_2("/sys/go")
    fun postGo(@a_2 validateData: String): u_2<f0_2<String>>
}
