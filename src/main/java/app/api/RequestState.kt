package app.api

/** Where an [ApiRequest] stands: not started, in flight, or done (success, failure or cancel). */
enum class RequestState {
    READY, RUNNING, FINISHED
}
