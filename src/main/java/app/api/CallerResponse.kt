package app.api

import app.http.HttpResponse

/** A successful call: the raw HTTP [response] and its parsed [body]. */
class CallerResponse<T>(val response: HttpResponse, val body: T)
