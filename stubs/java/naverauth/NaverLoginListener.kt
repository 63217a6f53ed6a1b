// Stand-in for the Naver login SDK's result listener (the SDK is not served).
package naverauth

interface NaverLoginListener {
    fun onSuccess()
    fun onFailure(httpStatus: Int, message: String)
    fun onError(errorCode: Int, message: String)
}
