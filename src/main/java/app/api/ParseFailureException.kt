package app.api

/** The response body could not be turned into the expected type. */
class ParseFailureException(cause: Throwable) : Exception("Failed to parse response: ${cause.message}", cause)
