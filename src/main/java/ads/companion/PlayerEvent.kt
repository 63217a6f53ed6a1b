/*
 * Defines the fixed set of user actions a player view can send as event payloads, with one
 * singleton object per action.
 */
package ads.companion

sealed interface PlayerEvent : EventPayload {
    object Mute : PlayerEvent
    object Unmute : PlayerEvent

    object Pause : PlayerEvent
    object Play : PlayerEvent
    object Resume : PlayerEvent

    object Replay : PlayerEvent
    object Seek : PlayerEvent
    object Skip : PlayerEvent

    object CtaClick : PlayerEvent
    object CloseClick : PlayerEvent
}
