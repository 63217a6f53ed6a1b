/*
 * Choices for when the user leaves: picture-in-picture, audio, or no action.
 */
package app.shared

enum class UserLeaveAction {
    USER_LEAVE_ACTION_PIP,
    USER_LEAVE_ACTION_AUDIO,
    USER_LEAVE_ACTION_NONE
}
