/*
 * Web event kinds covering login state, popups, reloads, subscriptions and refresh, plus NONE and
 * ALL.
 */
package app.shared

enum class WebEvent {
    NONE, ALL, LOGIN, LOGOUT, REQUEST_LOGIN_ERROR_POPUP, REQUEST_RELOAD_URL, RESET_WITHDRAW_REASON, TEAM_SUBSCRIPTION, REQUEST_REFRESH
}
