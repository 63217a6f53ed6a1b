package mediation

/** Where a linear (in-stream) video ad break plays: before, during or after the content. */
enum class LinearAdType {
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL,
}
