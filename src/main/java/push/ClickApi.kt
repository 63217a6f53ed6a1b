package push

/**
 * A single call to one fixed path.
 */
interface ClickApi {
    /**
     * The Content-Type is fixed to JSON for every call.
     */
    @retrofit2.http.Headers("Content-Type: application/json")
    @retrofit2.http.POST("/push/v1/click")
    fun sendClick(@retrofit2.http.Body data: String): io.reactivex.rxjava3.core.Observable<retrofit2.Response<String>>
}
