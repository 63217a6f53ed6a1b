package httpcodeexception

/**
 * A reply whose HTTP status is not a success: carries the status code and the reply's text.
 */
class HttpCodeException : Exception() {
    private var code: Int = 0
    private var responseText: String = ""

    fun getCode(): Int = code

    fun setCode(code: Int) {
        this.code = code
    }

    fun getResponseText(): String = responseText

    fun setResponseText(text: String) {
        responseText = text
    }

    override val message: String
        get() = "HTTP $code $responseText"
}
