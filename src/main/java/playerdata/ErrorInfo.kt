package playerdata

/** A playback error as the live player reports it with PlayerStateEvent.ERR. */
class ErrorInfo {
    var code: String = ""
    var message: String = ""
    var cause: String = ""

    override fun toString(): String = "ErrorInfo(code=$code, message=$message, cause=$cause)"
}
