/*
 * Poll states, each pairing a numeric code with a screen name.
 */
package app.shared

enum class PollStatus(val code: Int, val screenName: String) {
    IN_PROGRESS(2, "poll/ongoing"), COMPLETED(3, "poll/closed");
}
