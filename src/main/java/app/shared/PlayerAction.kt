/*
 * Actions a player can be asked to take: play, pause or release.
 */
package app.shared

enum class PlayerAction {
    PLAY,
    PAUSE,
    RELEASE
}
