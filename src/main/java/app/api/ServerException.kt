package app.api

/** The server answered with an error status; [serverMessage] is the body it sent. */
class ServerException(val statusCode: Int, val serverMessage: String) :
    Exception("Server error $statusCode: $serverMessage")
