package push

/**
 * A single call to one fixed path.
 */
interface ClickApi {
    /**
     * The Content-Type is fixed to JSON for every call.
     */
    @kb0.k_2("Content-Type: application/json")
    @kb0.o_2("/push/v1/click")
    fun sendClick(@kb0.a_2 data: String): y40.u_2<gb0.f0_2<String>>
}
